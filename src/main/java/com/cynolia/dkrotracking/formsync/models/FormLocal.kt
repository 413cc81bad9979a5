/*
 * Keeps a Form in Realm storage, with the question list held as a JSON string. The two valueOf
 * functions convert between this stored shape and the in-memory Form.
 */
package com.cynolia.dkrotracking.formsync.models

import com.cynolia.dkrotracking.helper.JsonHelper

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FormLocal(
        @PrimaryKey var id: String = "",
        var name: String = "",
        var description: String? = null,
        var questionsJson: String? = null,
        var deepLinkOnly: Boolean? = null,
        var enableStandalone: Boolean? = null,
        var historyId: Long? = null
) : RealmObject() {

    companion object {

        /**
         * Serializes the questions with JsonHelper.getJson, the counterpart of the getList parse
         * in Form.valueOf.
         */
        fun valueOf(form: Form) = FormLocal(
                form.id,
                form.name,
                form.description,
                JsonHelper.getJson(form.questions),
                form.deepLinkOnly,
                form.enableStandalone,
                form.historyId
        )
    }
}
