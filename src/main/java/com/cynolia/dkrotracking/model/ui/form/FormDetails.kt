package com.cynolia.dkrotracking.model.ui.form

/**
 * Implementation of the [FormDetailsProvider]
 */
data class FormDetails(
    override val taskId: Long,
    override val taskFormId: Long,
    override val formId: String
): FormDetailsProvider
