/*
 * Holds a form's total score and its per-section scores; lookup by id returns the first match or
 * null.
 */
package com.cynolia.dkrotracking.view.gridform.scorecalculator

data class GridFormScore(val score: Double, val sectionScores: List<SectionScore>) {
    fun getSectionScoreById(id: Long): SectionScore? {
        return this.sectionScores.firstOrNull { s -> s.id == id }
    }
}
