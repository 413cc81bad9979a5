package com.cynolia.dkrotracking.view.gridform.scorecalculator

/**
 * maxAvailableScore is the sum of the rows' maxima, used by the Percent aggregation over answers.
 */
data class SectionScore(
    val id: Long, val score: Double, val rowScores: List<RowScore>, val maxAvailableScore: Double
) {
    /**
     * Returns null when the row produced no score.
     */
    fun getRowScoreById(rowId: Long): Double? = rowScores.firstOrNull { it.rowId == rowId }?.score
}
