package com.cynolia.dkrotracking.view.gridform.scorecalculator

import com.cynolia.dkrotracking.constant.QuestionType
import com.cynolia.dkrotracking.formsync.models.GridForm
import com.cynolia.dkrotracking.formsync.models.GridQuestion
import com.cynolia.dkrotracking.formsync.models.Section
import com.cynolia.dkrotracking.view.gridform.GridFormAnswers
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer

object FormScoreCalculator {
    @JvmStatic
    fun calculateFormScore(form: GridForm, answers: GridFormAnswers): GridFormScore {
        // With no answered sections the form scores 0.0 with no section breakdown.
        if (answers.sections == null || answers.sections!!.isEmpty()) {
            return GridFormScore(0.0, emptyList())
        }

        // Only score-enabled sections that produce a score count; if none do, the form scores 0.0.
        val sectionScores =
            form.sections
                ?.filter { s -> s.enableScores == true }
                ?.mapNotNull { section ->
                    calculateSectionScore(section, answers.getSectionAnswersById(section.id))
                }?.ifEmpty { null }
                ?: return GridFormScore(0.0, emptyList())

        val aggregation = AggregationType.getFromInt(form.scoreAggregation ?: 0)

        // score source: 2 = row scores, 3 = individual answers, otherwise section scores
        val sectionScoreValues = when (form.scoreSource) {
            2 -> sectionScores.flatMap { it.rowScores.map { r -> r.score } }
            3 -> sectionScores.flatMap { s -> s.rowScores.flatMap { r -> r.answers } }
            else -> sectionScores.map { it.score }
        }

        val score =
            if (aggregation != AggregationType.Percent || form.scoreSource != 3) {
                aggregation.calculate(sectionScoreValues)
            } else {
                val sum = 100.0 * sectionScoreValues.sum()
                val max = sectionScores.sumOf { it.maxAvailableScore }
                val ret = sum / max
                // A zero max gives NaN or infinity; only NaN is mapped to 0.0.
                if (ret.isNaN()) 0.0 else ret
            }

        return GridFormScore(score, sectionScores)
    }

    @JvmStatic
    private fun calculateSectionScore(
        section: Section,
        sectionAnswers: List<GridFormAnswer>
    ): SectionScore? {
        // Answers are matched to this section's question ids so each row sees only its own
        // questions.
        val sectionQuestionIds = section.questions.mapNotNull { it.id }
        val rowScores =
            section.rows
                .mapNotNull {
                    calculateRowScore(
                        it.id,
                        section.questions,
                        allAnswersForRow(sectionAnswers, it.id, sectionQuestionIds),
                        it.scoreAggregation
                    )
                }
                .ifEmpty { return null }

        val aggregation = AggregationType.getFromInt(section.scoreAggregation ?: 0)
        val rowScoreValues = rowScores.map { it.score }

        return SectionScore(
            section.id,
            aggregation.calculate(rowScoreValues),
            rowScores,
            rowScores.sumOf { it.maxAvailableScore }
        )
    }

    /** The section's answers that belong to this row, among the section's own questions. */
    private fun allAnswersForRow(sectionAnswers: List<GridFormAnswer>, rowId: Long, questionIds: List<Long>) =
        sectionAnswers.filter { it.rowId == rowId && it.questionId in questionIds }

    @JvmStatic
    private fun calculateRowScore(
        id: Long,
        questions: List<GridQuestion>,
        rowAnswers: List<GridFormAnswer>,
        aggregationType: Int?
    ): RowScore? {
        val scoreQuestionsIds =
            questions.filter { it.enableScores == true }
                .mapNotNull { it.id }
                .ifEmpty { return null }

        val scoreRowAnswers = rowAnswers.filter { a -> scoreQuestionsIds.contains(a.questionId) }

        // compute internal values for score row answers only
        // question type: 4 = number, 2 = multiple choice
        scoreRowAnswers.forEach { a ->
            val q = questions.first { it.id == a.questionId }
            if (q.type == QuestionType.NUMBER) {
                // Non-numeric number answers score 0.0.
                a.internalValue = a.answer.toDoubleOrNull() ?: 0.0
            } else if (q.type == QuestionType.MULTIPLE_CHOICE) {
                // Multiple choice scores the mean internal value of the selected options; unknown
                // options count as 0.0, and an empty selection scores 0.0.
                a.internalValue =
                    if (a.selectedOptions.isEmpty()) 0.0
                    else a.selectedOptions
                        .map { q.getOptionById(it)?.internalValue ?: 0.0 }
                        .sum() / a.selectedOptions.size
            }
        }

        // Calculate max available score
        // note: answers without an internal value add nothing to it
        val maxAvailableScore =
            scoreRowAnswers.sumOf { a ->
                val q = questions.first { it.id == a.questionId }

                if (q.type == QuestionType.NUMBER) {
                    // For number answers the answer itself is the max, so they always score full
                    // marks in the Percent ratio.
                    a.internalValue!!
                } else if (a.internalValue != null) {
                    q.getMaxValueIfExists() ?: 0.0
                } else {
                    0.0
                }
            }

        // Answers of other types keep the internal value they came with (a scored single choice
        // sets it when picked); answers without one are skipped, and a row with none is dropped.
        val answerScores = scoreRowAnswers.mapNotNull { it.internalValue }.ifEmpty { return null }
        val rowAggregation = AggregationType.getFromInt(aggregationType ?: 0)

        return RowScore(id, rowAggregation.calculate(answerScores), answerScores, maxAvailableScore)
    }
}
