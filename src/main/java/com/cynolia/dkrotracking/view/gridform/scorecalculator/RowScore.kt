/*
 * Holds one row's aggregated score, the answer values it came from, and its maximum available
 * score.
 */
package com.cynolia.dkrotracking.view.gridform.scorecalculator

data class RowScore(
    val rowId: Long, val score: Double, val answers: List<Double>, val maxAvailableScore: Double
)
