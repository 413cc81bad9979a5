/*
 * Pairs a grid option with the amount entered for it and writes them as an answer line, for
 * example "Rice (3 x 2.5)\n" for amount 3 and internal value 2.5.
 */
package com.cynolia.dkrotracking.view.gridform.questions

import com.cynolia.dkrotracking.formsync.models.GridOption

data class AmountAnswerOptions(
    val option: GridOption
) {
    /**
     * Declared outside the constructor, so the data class equals and hashCode compare only the
     * option.
     */
    var amswer: String = ""
        private set
    var amount: String = ""
        private set

    fun getFormattedAnswers(): String {
        return String.format(ANSWER_PATTERN, getDescription(), amount, getInternalValue())
    }

    fun getDescription(): String {
        return option.description
    }

    fun updateAnswerWithAmount(answer: String, amount: String) {
        this.amswer = answer
        this.amount = amount
    }

    /**
     * A blank or non-numeric amount counts as 0.0.
     */
    fun getAmountValue(): Double {
        return amount.toDoubleOrNull() ?: 0.0
    }

    /**
     * An amount of "3" times an internal value of 2.5 gives 7.5; a missing internal value gives
     * 0.0.
     */
    fun getTotal(): Double =
        getAmountValue() * (option.internalValue ?: 0.0)

    fun getInternalValue(): Any =
        option.internalValue ?: 0

    fun containsFullAnswer(): Boolean {
        return amswer.isNotEmpty() && amount.isNotEmpty()
    }
}
