/*
 * Constants used both to write and to parse amount answers: one newline-ended "description (amount
 * x value)" line per option, plus a "Total: " line.
 */
@file:JvmName("OptionsQuestionWithAmountDialogModelKt")

package com.cynolia.dkrotracking.view.gridform.questions

internal const val ANSWER_DIVIDER = "\n"
const val ANSWER_TOTAL = "Total: "
internal const val ANSWER_PATTERN_FORMATTER_REGEX = "(.*?) \\((.*?) x (.*?)\\)"
internal const val TOTAL_ANSWER_PATTERN_FORMATTER_REGEX = "${ANSWER_TOTAL}(.*)"
internal const val ANSWER_PATTERN = "%s (%s x %s)$ANSWER_DIVIDER"
