/*
 * Computes the automatic answer of a formula question. The formula text is tokenized by
 * FormulaParser, reordered by ShuntingYard into postfix and evaluated by ProcessPostFix. During
 * evaluation, each reference token is resolved through a callback that finds the referenced
 * question by its order in the form and turns its answer into a number. The result is stored as
 * text on the current answer, rounded when decimal places are set. The top-level regexes are
 * anchored with ^, so each must match from the first character of the text it is tested on.
 */
package com.cynolia.dkrotracking.manager

import com.cynolia.dkrotracking.constant.QuestionType
import com.cynolia.dkrotracking.formsync.models.Form
import com.cynolia.dkrotracking.formsync.models.Question
import com.cynolia.dkrotracking.helper.roundForOutput
import com.cynolia.dkrotracking.model.Answer

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

val regexMed = Regex("^" + Aggregator.Med.value)
val regexSum = Regex("^" + Aggregator.Sum.value)
val regexMod = Regex("^" + Func2.Mod.value)
/**
 * Matches "P" plus digits, such as "P12"; regexSP matches forms like "S3P4".
 */
val regexP = Regex("^P\\d+")
val regexSP = Regex("^S\\d+P\\d+")
/**
 * regexSPLD must be tried before regexSPL, because the shorter pattern also matches the start of
 * the longer one.
 */
val regexSPLD = Regex("^S\\d+P\\d+L\\d+")
/**
 * Matches up to the "L" with no digits after it, such as "S1P2L".
 */
val regexSPL = Regex("^S\\d+P\\d+L")
/**
 * Digits with an optional fraction. "3.14x" matches "3.14", "3." matches only "3", and a sign or a
 * comma decimal is never matched.
 */
val regexNumber = Regex("^[0-9]\\d*([\\.][0-9]\\d*)?")

// Prints the postfix form of a sample expression.
fun main() {
    val list = ShuntingYard().run(
        listOf(
            Number("3"), Operation.Add, Number("4"), Operation.Multiply, Number("2"), Operation.Divide,
            LeftParenthesis("("), Number("1"), Operation.Minus, Number("5"), RightParenthesis(")"),
        )
    )
    println(list)
}

class FormulaQuestionCalculator {

    /**
     * Mutates and returns the same currentAnswer. With no formula, it comes back untouched and
     * autoAnswered is not set.
     */
    fun calculate(
        currentQuestion: Question,
        currentAnswer: Answer,
        form: Form,
        answers: List<Answer>,
    ): Answer {
        currentQuestion.formula?.let {
            val result = parseFormula(it, form, answers)
            currentAnswer.answer =
                currentQuestion.decimalPlaces?.let { decimalPlaces ->
                    result.roundForOutput(decimalPlaces)
                } ?: result.toString()
            currentAnswer.autoAnswered = true
        }
        return currentAnswer
    }

    private fun parseFormula(formula: String, form: Form, answers: List<Answer>): Double {
        val tokens = FormulaParser(formula).parse()
        return ProcessPostFix()
            .evaluate(ShuntingYard().run(tokens)) { getTokenValue(it, form, answers) }
    }

    /**
     * Only RefP tokens are looked up; every other reference evaluates to 0.0.
     */
    private fun getTokenValue(
        nextToken: Reference,
        form: Form,
        answers: List<Answer>,
    ): ProcessPostFix.ReferenceValue {
        return if (nextToken is Reference.RefP) {
            if (nextToken.aggregate) {
                // "P12" gives order 12. If the text after the first character is not an integer,
                // toInt throws.
                val order = nextToken.value.drop(1).toInt()
                ProcessPostFix.ReferenceValue.ListValue(getAllAnswersValue(order, form, answers))
            } else {
                val order = nextToken.value.drop(1).toInt()
                ProcessPostFix.ReferenceValue.SingleValue(getAnswerValue(order, form, answers))
            }
        } else {
            ProcessPostFix.ReferenceValue.SingleValue(0.0)
        }
    }

    /**
     * Uses the first answer for the question, and gives 0.0 if the order has no question or the
     * question has no answer.
     */
    private fun getAnswerValue(order: Int, form: Form, answers: List<Answer>): Double {
        var result = 0.0
        form.getQuestionByOrder(order)?.let { referencedQuestion ->
            answers.find { it.questionId == referencedQuestion.id }?.let { referencedAnswer ->
                result = getAnswerValue(referencedQuestion, referencedAnswer)
            }
        }
        return result
    }

    /**
     * Gives one value per matching answer, in list order, for aggregate functions; it is empty
     * when no question has this order.
     */
    private fun getAllAnswersValue(order: Int, form: Form, answers: List<Answer>): List<Double> {
        form.getQuestionByOrder(order)
            ?.let { referencedQuestion ->
                return answers.filter { it.questionId == referencedQuestion.id }
                    .map { getAnswerValue(referencedQuestion, it) }
            }
            ?: return listOf()
    }

    private fun getAnswerValue(question: Question, answer: Answer?): Double {
        return when (question.type) {
            // choice questions
            QuestionType.SINGLE_CHOICE, QuestionType.MULTIPLE_CHOICE ->
                getSingleChoiceValue(answer)

            // date/time, date and time questions
            QuestionType.DATETIME, QuestionType.DATE, QuestionType.TIME ->
                getCalendarAnswerValue(question.type!!, answer)

            else -> getDefaultAnswerValue(answer)
        }
    }

    private fun getSingleChoiceValue(answer: Answer?): Double {
        // Both single and multiple choice read the stored selected value rather than the answer
        // text.
        return answer?.internalSelectedValue ?: 0.0
    }

    private fun getDefaultAnswerValue(answer: Answer?): Double {
        // Commas become dots, so "3,5" gives 3.5; null or unparsable text gives 0.0.
        return answer?.answer?.replace(",", ".")?.toDoubleOrNull() ?: 0.0
    }

    /**
     * Converts the answer to epoch seconds in the America/Sao_Paulo zone. DATE uses midnight, and
     * TIME uses today's date, so the same TIME answer yields a different value on another day.
     */
    private fun getCalendarAnswerValue(questionType: Int, answer: Answer?): Double {
        return answer?.answer?.let {
            try {
                when (questionType) {
                    QuestionType.DATETIME -> LocalDateTime.parse(
                        it,
                        DateTimeFormatter.ofPattern("dd/MM/yyyy '-' HH:mm"),
                    )
                        .atZone(ZoneId.of("America/Sao_Paulo"))
                        .toInstant()
                    QuestionType.DATE -> LocalDate.parse(
                        it,
                        DateTimeFormatter.ofPattern("dd/MM/yyyy"),
                    )
                        .atTime(LocalTime.of(0, 0, 0))
                        .atZone(ZoneId.of("America/Sao_Paulo"))
                        .toInstant()
                    QuestionType.TIME -> LocalTime.parse(
                        it,
                        DateTimeFormatter.ofPattern("HH:mm"))
                        .atDate(LocalDate.now())
                        .atZone(ZoneId.of("America/Sao_Paulo"))
                        .toInstant()
                    else -> return 0.0
                }.epochSecond.toDouble()
            } catch (e: DateTimeParseException) {
                // Only parse failures are mapped to 0.0.
                0.0
            }
        } ?: 0.0
    }
}
