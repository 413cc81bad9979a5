package com.cynolia.dkrotracking.model.ui.form

import java.io.Serializable

/**
 * Provides access to form related identifiers.
 */
interface FormDetailsProvider: Serializable {
    /**
     * Use this key for every put and get of a provider, so sender and receiver use the same name.
     */
    companion object {
        /**
         * Constant key to use when passing around implementations of this object
         */
        const val DETAILS_PROVIDER_KEY = "DETAILS_PROVIDER_KEY"
    }

    /** The task id that is associated to the object */
    val taskId: Long
    /** The task form id */
    val taskFormId: Long
    /** The id of the form */
    val formId: String
}
