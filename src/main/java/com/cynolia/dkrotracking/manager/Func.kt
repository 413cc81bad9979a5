/*
 * Aggregate functions that fold one contribution into a running total. SUM adds the total; MED
 * adds total divided by count, so (4, 10.0) onto 1.0 gives 3.5.
 */
package com.cynolia.dkrotracking.manager

enum class Func(override val value: String) : Token {
    MED("MED"),
    SUM("SUM");

    fun applyFunc(currentValue: Double, values: Pair<Int, Double>): Double {
        return currentValue + when (this) {
            MED -> values.second / values.first
            SUM -> values.second
        }
    }

    companion object {
        fun get(value: String) = values().find { it.value == value }
    }
}
