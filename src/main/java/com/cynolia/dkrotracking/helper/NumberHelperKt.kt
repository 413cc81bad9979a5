/*
 * Formats the number with a fixed count of decimals in the default locale, e.g. 3.14159 to "3.14".
 */
@file:JvmName("NumberHelperKt")

package com.cynolia.dkrotracking.helper

fun Double.roundForOutput(decimals: Int = 2) = "%.${decimals}f".format(this)
