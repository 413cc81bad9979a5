/*
 * Reads back one answer line, either "description (amount x value)" or "Total: ...", by regular
 * expression. Each getter builds its own matcher, so no state is shared and the getters may be
 * called in any order. A line that does not match gives an empty string.
 */
package com.cynolia.dkrotracking.view.gridform.questions

import java.util.regex.Matcher
import java.util.regex.Pattern

class AmountAnswerOptionFormatter(private val answer: String) {
    fun getDescription(): String {
        val matcher = getMatcherForAnswer()
        // find searches anywhere in the line, so "Rice (3 x 2.5)" gives "Rice", "3" and "2.5" as
        // groups 1, 2 and 3 for the three getters.
        return when (matcher.find()) {
            true -> matcher.group(1).orEmpty()
            else -> ""
        }
    }

    fun getAmount(): String {
        val matcher = getMatcherForAnswer()
        return when (matcher.find()) {
            true -> matcher.group(2).orEmpty()
            else -> ""
        }
    }

    fun getInternalValue(): String {
        val matcher = getMatcherForAnswer()
        return when (matcher.find()) {
            true -> matcher.group(3).orEmpty()
            else -> ""
        }
    }

    fun getTotal(): String {
        val matcher = Pattern.compile(TOTAL_ANSWER_PATTERN_FORMATTER_REGEX).matcher(answer)
        return when (matcher.find()) {
            true -> matcher.group(1).orEmpty()
            else -> ""
        }
    }

    private fun getMatcherForAnswer(): Matcher {
        return Pattern.compile(ANSWER_PATTERN_FORMATTER_REGEX).matcher(answer)
    }
}
