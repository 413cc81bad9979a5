/*
 * Holds one AmountAnswerOptions per grid option and restores their amounts from a saved answer.
 * setOptions only appends, so call it once, before setAnswer.
 */
package com.cynolia.dkrotracking.view.gridform.questions

import com.cynolia.dkrotracking.formsync.models.GridOption

open class OptionsQuestionWithAmountDialogModel : BaseQuestionDialogModel<List<AmountAnswerOptions>>() {
    private var amountOptions = mutableListOf<AmountAnswerOptions>()

    fun setOptions(options: List<GridOption>) {
        options.forEach { amountOptions.add(AmountAnswerOptions(it)) }
    }

    fun getOptions(): List<AmountAnswerOptions> {
        return amountOptions
    }

    override fun setAnswer(answer: String?) {
        super.setAnswer(answer)
        // Each line is matched to options by description, so "Rice (3 x 2.5)" sets the Rice
        // option's amount to "3"; lines whose description matches no option change nothing.
        answer?.split(ANSWER_DIVIDER)?.forEach {
            amountOptions.forEach { option ->
                val answerFormatter = AmountAnswerOptionFormatter(it)
                if (option.getDescription() == answerFormatter.getDescription()) {
                    option.updateAnswerWithAmount(answerFormatter.getDescription(), answerFormatter.getAmount())
                }
            }
        }
    }
}
