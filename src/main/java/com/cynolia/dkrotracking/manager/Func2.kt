/*
 * Function tokens taking numbers; Mod matches "MOD" and returns the absolute value of its first
 * argument.
 */
package com.cynolia.dkrotracking.manager

import kotlin.math.abs

sealed class Func2 : Token {
    abstract fun evaluate(vararg values: Double): Double

    object Mod : Func2() {
        override val value: String
            get() = "MOD"

        override fun evaluate(vararg values: Double): Double {
            return abs(values[0])
        }
    }
}
