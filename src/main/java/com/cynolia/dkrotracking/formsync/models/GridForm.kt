/*
 * Immutable form definition whose sections come from parsing the JSON text stored on a
 * GridFormLocal. The scoring methods match this form's sections against a GridFormAnswers, whose
 * answers are grouped by section id. They return 0.0 when sections or the answers are missing,
 * never null.
 */
package com.cynolia.dkrotracking.formsync.models

import com.cynolia.dkrotracking.helper.JsonHelper
import com.cynolia.dkrotracking.helper.validator.GridFormValidator
import com.cynolia.dkrotracking.helper.validator.Validator
import com.cynolia.dkrotracking.view.gridform.GridFormAnswers

data class GridForm(
    val id: String?,
    val name: String?,
    val description: String?,
    val sections: List<Section>?,
    val deepLinkOnly: Boolean?,
    val enableStandalone: Boolean?,
    val historyId: Long?,
    val scoreAggregation: Int?,
    val scoreSource: Int?
) {

    companion object {
        /**
         * Builds a GridForm from the stored record: sectionsJson is parsed into Section objects,
         * and every other field is copied unchanged.
         */
        fun valueOf(form: GridFormLocal): GridForm {
            return GridForm(
                form.id,
                form.name,
                form.description,
                JsonHelper.getList(form.sectionsJson, Section::class.java),
                form.deepLinkOnly,
                form.enableStandalone,
                form.historyId,
                form.scoreAggregation,
                form.scoreSource
            )
        }
    }

    fun getSectionById(id: Long): Section? {
        // Null comes back when sections is null or when no section matches.
        return this.sections?.firstOrNull { section -> section.id == id }
    }

    fun getTotalAvailablePointsForSingleChoice(gridFormAnswers: GridFormAnswers): Double {
        // Each section scores only its own answers, found by its id; a section with no answers
        // gets an empty list. For example, sections scoring 4.0 and 6.0 give 10.0.
        return this.sections?.map {
            it.singleChoiceAvailableScore(gridFormAnswers.sections[it.id] ?: emptyList())
        }?.sumOf { it } ?: 0.0
    }

    fun sumOfNumericQuestions(gridFormAnswers: GridFormAnswers): Double {
        // Collects the ids of the score-counting numeric questions from all sections, so that
        // answers from any section can be matched against them.
        val allNumericQuestions = this.sections?.flatMap { it.numericQuestionsForScore() } ?: emptyList()
        return gridFormAnswers.sections?.values?.flatMap { answers ->
            answers.mapNotNull { answer ->
                if (allNumericQuestions.contains(answer.questionId)) answer.answer.toDoubleOrNull() 
                else null
            }
        }?.sum() ?: 0.0
    }

    /**
     * Each read builds a new GridFormValidator over this form, so nothing is cached between reads.
     */
    val validator: Validator
        get() = GridFormValidator(this)
}
