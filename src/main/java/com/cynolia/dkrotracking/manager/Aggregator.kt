/*
 * SUM adds the values and MED divides that sum by their count, so [2.0, 4.0] gives 6.0 and 3.0. An
 * empty list gives 0.0 for SUM and NaN for MED.
 */
package com.cynolia.dkrotracking.manager

sealed class Aggregator : Token {
    object Sum : Aggregator() {
        override val value = "SUM"
        override fun aggregate(values: List<Double>) =
            values.sum()
    }

    object Med : Aggregator() {
        override val value = "MED"
        override fun aggregate(values: List<Double>) =
            values.sum() / values.size
    }

    abstract fun aggregate(values: List<Double>): Double
}
