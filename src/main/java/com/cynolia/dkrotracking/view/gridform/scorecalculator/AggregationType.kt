/*
 * Each entry pairs a stored integer code with a rule that folds a list of scores into one number;
 * codes with no entry fall back to Sum.
 */
package com.cynolia.dkrotracking.view.gridform.scorecalculator

enum class AggregationType(val value: Int, val calculate: (List<Double>) -> Double) {
    Sum(1, { scores -> scores.sum() }),
    Multiply(2, { scores -> scores.fold(1.0) { acc, score -> acc * score } }),
    Average(3, { scores -> scores.sum() / scores.size }),
    Percent(4, { scores ->
        val sum = scores.sum() * 100.0
        // Example: [2, 4] gives 600 / (4 × 2) = 75; an all-zero list gives NaN, which is returned
        // as 0.0.
        val max = scores.max() * scores.size
        val ret = sum / max
        if (ret.isNaN()) 0.0 else ret
    });

    companion object {
        fun getFromInt(value: Int): AggregationType {
            return AggregationType.entries.associateBy { it.value }.getOrDefault(value, Sum)
        }
    }
}
