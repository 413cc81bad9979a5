/*
 * Models a grid-form section that holds questions and rows, with lookups by question order or id
 * and a score ceiling. availablePoints adds two parts, both drawn from the answers passed in. The
 * first is the parsed numeric answers of score-enabled number questions. The second is the per-row
 * maximum of score-enabled single-choice questions.
 */
package com.cynolia.dkrotracking.formsync.models

import com.cynolia.dkrotracking.constant.QuestionType
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer

data class Section(
    val id: Long,
    val description: String,
    val questions: List<GridQuestion>,
    val rows: List<Row>,
    val order: Int,
    val enableScores: Boolean = true,
    val scoreAggregation: Int?
) {

    /**
     * Returns the first match, so a later question with a duplicate order is never found, and null
     * when nothing matches.
     */
    fun getQuestionByOrder(index: Int): GridQuestion? {
        return questions.firstOrNull { it.order == index }
    }

    fun getQuestionById(id: Long): GridQuestion? {
        return questions.firstOrNull { it.id == id }
    }

    fun getOrderedQuestions(): List<GridQuestion> {
        return questions.sortedBy  { it.order }
    }

    fun availablePoints(sectionAnswers: List<GridFormAnswer>): Double {
        val singleChoiceAvailableScore = singleChoiceAvailableScore(sectionAnswers)
        val questionsThatCountForScore = this.numericQuestionsForScore()
        // Answers whose text does not parse as a number are dropped. For example, answers "4" and
        // "abc" to counted questions add 4.
        return sectionAnswers.filter { questionsThatCountForScore.contains(it.questionId) }
            .mapNotNull { it.answer.toDoubleOrNull() }.sum() + singleChoiceAvailableScore
    }

    fun singleChoiceAvailableScore(sectionAnswers: List<GridFormAnswer>): Double {
        // Question type 1: single choice
        return questions.filter { it.enableScores && it.type == QuestionType.SINGLE_CHOICE }
            .sumOf { question ->
                rows.sumOf { row ->
                    val answer = getGridFormAnswerForId(question.id, row, sectionAnswers)
                    // A row counts the question's maximum when it has no answer or when its answer
                    // has a non-null internal value, and a missing maximum counts as 0. For
                    // example, a maximum of 5 over 3 rows with none excluded gives 15.
                    if (answer?.internalValue != null || answer == null) question.getMaxValueIfExists() ?: 0.0
                    else 0.0
                }
            }
    }

    /**
     * Matches an answer on both question id and row id, and returns null when the answer list is
     * null.
     */
    private fun getGridFormAnswerForId(id: Long?, row: Row, sectionAnswers: List<GridFormAnswer>?): GridFormAnswer? {
        return sectionAnswers?.firstOrNull { it.questionId == id && row.id == it.rowId }
    }

    /**
     * Questions with a null id are left out of the list.
     */
    fun numericQuestionsForScore(): List<Long> {
        // Question type 4: numeric input
        return questions.filter { it.type == QuestionType.NUMBER && it.enableScores }.mapNotNull { it.id }
    }

}
