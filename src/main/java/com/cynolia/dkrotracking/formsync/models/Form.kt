/*
 * Holds a form and its questions, built from a stored FormLocal by parsing its questions JSON. Its
 * helpers find questions by id, by order value, or by position in the list sorted by order.
 */
package com.cynolia.dkrotracking.formsync.models

import com.cynolia.dkrotracking.helper.JsonHelper
import com.cynolia.dkrotracking.helper.validator.FormValidator

data class Form(
        val id: String,
        val name: String,
        val description: String?,
        val questions: List<Question>?,
        val deepLinkOnly: Boolean?,
        val enableStandalone: Boolean?,
        val historyId: Long?
) {

    fun getSortedQuestions() = questions?.sortedBy { question -> question.order }

    fun getQuestionsSize() = questions?.size ?: 0

    fun getValidator() = FormValidator(this)

    /**
     * Index is a position in the list sorted by order, not an order value. With two questions, an
     * index of 2 or -1 gives null.
     */
    fun getQuestionByIndex(index: Int): Question? =
            getSortedQuestions()?.run {
                if (isNotEmpty() && size > index && index >= 0) get(index)
                else null
            }

    fun getQuestionById(id: Long) = questions?.find { it.id == id }

    /**
     * Throws when questions is null, and returns -1 if the question is not in the list.
     */
    fun getQuestionIndex(question: Question): Int = getSortedQuestions()!!.indexOf(question)

    /**
     * Returns the first question whose order field equals the given value, whatever its position
     * in the list.
     */
    fun getQuestionByOrder(order: Int) = questions?.find { it.order == order }

    companion object {

        const val BUNDLE_ARG = "dkroform"

        fun valueOf(form: FormLocal) = Form(
                form.id,
                form.name,
                form.description,
                JsonHelper.getList(form.questionsJson, Question::class.java),
                form.deepLinkOnly,
                form.enableStandalone,
                form.historyId
        )
    }
}
