/*
 * Holds what is needed to show one form of a task, including its kind, completion, draft state and
 * optional validator.
 */
package com.cynolia.dkrotracking.schedule

import com.cynolia.dkrotracking.helper.validator.Validator
import com.cynolia.dkrotracking.model.ui.form.FormDetails
import com.cynolia.dkrotracking.model.ui.form.FormDetailsProvider

data class TaskFormUI(
    val taskId: Long = 0,
    val taskFormId: Long = 0,
    val formId: String = "",
    val name: String? = null,
    val required: Boolean = false,
    val completed: Boolean = false,
    val formName: String,
    val isWip: Boolean = false,
    val type: Type,
    val validator: Validator?
) {
    /**
     * Only taskId, taskFormId and formId are passed to FormDetails, and the other fields are left
     * out.
     */
    fun getDetailsProvider(): FormDetailsProvider {
        return FormDetails(taskId, taskFormId, formId)
    }
}
