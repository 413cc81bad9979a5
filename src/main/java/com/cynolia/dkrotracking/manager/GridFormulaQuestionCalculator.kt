/*
 * Computes one row's value for a grid question from its formula. FormulaParser turns the formula
 * into tokens, ShuntingYard reorders them into postfix, and ProcessPostFix evaluates them.
 * ProcessPostFix calls back into getTokenValue for each reference, which finds sections, rows and
 * questions by their order in the GridForm and reads answers from GridFormAnswers. Each answer
 * becomes a Double according to its question type. A missing section, question or answer, or an
 * answer that cannot be parsed, becomes 0.0 or an empty list rather than an error.
 */
package com.cynolia.dkrotracking.manager

import com.cynolia.dkrotracking.constant.QuestionType
import com.cynolia.dkrotracking.formsync.models.GridForm
import com.cynolia.dkrotracking.formsync.models.GridQuestion
import com.cynolia.dkrotracking.helper.roundForOutput
import com.cynolia.dkrotracking.view.gridform.GridFormAnswers
import com.cynolia.dkrotracking.view.gridform.questions.AmountAnswerOptionFormatter
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Evaluates a grid question's formula for one row, returning an empty string when the question has
 * no formula.
 */
class GridFormulaQuestionCalculator {

    /**
     * A missing formula and a formula that FormulaParser cannot parse both give "". Otherwise the
     * result is the evaluated Double, rounded when decimalPlaces is set.
     */
    fun calculate(
        question: GridQuestion,
        gridForm: GridForm,
        answers: GridFormAnswers,
        rowId: Long
    ): String {
        val formula = question.formula ?: return ""

        val tokens = FormulaParser(formula).parse() ?: return ""
        val postFix = ShuntingYard().run(tokens)

        // References are resolved only when the evaluator reaches them, always against the row
        // given by rowId.
        val result = ProcessPostFix().evaluate(postFix) { nextToken ->
            getTokenValue(nextToken, gridForm, answers, rowId)
        }

        // With no decimalPlaces, Double.toString is used, so 2.0 comes out as "2.0".
        return question.decimalPlaces?.let { decimalPlaces ->
            result.roundForOutput(decimalPlaces)
        } ?: result.toString()
    }

    /**
     * Each reference kind parses its orders from the token text, then gives a single value or a
     * list of values.
     */
    private fun getTokenValue(
        nextToken: Reference,
        form: GridForm,
        answers: GridFormAnswers,
        rowId: Long
    ): ProcessPostFix.ReferenceValue {
        when (nextToken) {
            is Reference.RefP -> {
                // "P5" is the question of order 5 in the section of the row being calculated: its
                // answer in this row, or in every row of the section when aggregated.
                val section = form.sections?.find { section -> section.rows?.any { it.id == rowId } == true }
                val question = section?.questions?.find { it.order == nextToken.value.drop(1).toInt() }
                // An unknown row or question order gives 0.0, not an empty list, even for an
                // aggregated reference.
                if (section == null || question?.id == null) return ProcessPostFix.ReferenceValue.SingleValue(0.0)
                return if (nextToken.aggregate) ProcessPostFix.ReferenceValue.ListValue(answers.getSectionAnswersById(section.id)
                    .filterNotNull().filter { it.questionId == question.id }.map { getAnswerValue(question, it) })
                else ProcessPostFix.ReferenceValue.SingleValue(getAnswerValue(question, answers.getAnswer(section.id, rowId, question.id!!)))
            }
            is Reference.RefSP -> {
                // The section digits start after the first character. A value such as S12P3 yields
                // "12" here.
                var sectionOrderPlaceholder = nextToken.value.drop(1)
                sectionOrderPlaceholder = sectionOrderPlaceholder.takeWhile { it.isDigit() }
                // Skips the first character, the section digits and one separator, so S12P3 yields
                // "3".
                var questionOrderPlaceholder = nextToken.value.drop(sectionOrderPlaceholder.length+2)
                questionOrderPlaceholder = questionOrderPlaceholder.takeWhile { it.isDigit() }

                // Missing digits fall back to order 0, which matches a section only if one has
                // order 0.
                val section =
                    form.sections?.find { section -> section.order == (sectionOrderPlaceholder.toIntOrNull()
                        ?: 0) }
                val question = section?.questions?.find { question ->
                    question.order != null && question.order == (questionOrderPlaceholder.toIntOrNull() ?: 0)
                }

                // Collects this question's answers from every row of the section, with null
                // answers dropped.
                return if (section != null && question != null && question.id != null) {
                    val answersById = answers.getSectionAnswersById(section.id)
                        .filterNotNull()
                        .filter { answer -> answer.questionId == question.id }
                        .map { answer -> getAnswerValue(question, answer) }
                    ProcessPostFix.ReferenceValue.ListValue(answersById)
                } else {
                    ProcessPostFix.ReferenceValue.ListValue(emptyList())
                }
            }
            is Reference.RefSPL -> {
                // Parsed like the reference above, but only the current row's answer is read.
                var sectionOrderPlaceholder = nextToken.value.drop(1)
                sectionOrderPlaceholder = sectionOrderPlaceholder.takeWhile { it.isDigit() }
                var questionOrderPlaceholder = nextToken.value.drop(sectionOrderPlaceholder.length+2)
                questionOrderPlaceholder = questionOrderPlaceholder.takeWhile { it.isDigit() }

                val section =
                    form.sections?.find { section -> section.order == (sectionOrderPlaceholder.toIntOrNull()
                        ?: 0) }
                val question = section?.questions?.find { question ->
                    question.order != null && question.order == (questionOrderPlaceholder.toIntOrNull() ?: 0)
                }

                return if (section != null && question != null && question.id != null) {
                    val answerGridForm = answers.getAnswer(section.id, rowId, question.id)
                    ProcessPostFix.ReferenceValue.SingleValue(getAnswerValue(question, answerGridForm))
                } else {
                    // A missing section or question gives 0.0 here, not an empty list.
                    ProcessPostFix.ReferenceValue.SingleValue(0.0)
                }
            }
            is Reference.RefSPLD -> {
                var sectionOrderPlaceholder = nextToken.value.drop(1)
                sectionOrderPlaceholder = sectionOrderPlaceholder.takeWhile { it.isDigit() }
                var rowOrderPlaceholder = nextToken.value.drop(sectionOrderPlaceholder.length+2)
                rowOrderPlaceholder = rowOrderPlaceholder.takeWhile { it.isDigit() }
                // Skips three separators plus both digit runs. For S2L10P4 this gives section "2",
                // row "10" and question "4".
                var questionOrderPlaceholder = nextToken.value.drop(sectionOrderPlaceholder.length + rowOrderPlaceholder.length+3)
                questionOrderPlaceholder = questionOrderPlaceholder.takeWhile { it.isDigit() }

                val section =
                    form.sections?.find { section -> section.order == (sectionOrderPlaceholder.toIntOrNull()
                        ?: 0) }
                val row =
                    section?.rows?.find { row -> row.order == (rowOrderPlaceholder.toIntOrNull() ?: 0) }
                val question = section?.questions?.find { question ->
                    question.order != null && question.order == (questionOrderPlaceholder.toIntOrNull() ?: 0)
                }

                val answerValue = if (section != null && question != null && row != null && question.id != null) {
                    // Reads the row found by its order, not the row being calculated.
                    val answerGridForm = answers.getAnswer(section.id, row.id, question.id!!)
                    getAnswerValue(question, answerGridForm)
                } else 0.0

                return ProcessPostFix.ReferenceValue.SingleValue(answerValue)
            }
        }
    }

    // Type 1: single choice, 20: multiple choice with list price, 7/8/9: date-time, date and time
    private fun getAnswerValue(
        gridQuestion: GridQuestion,
        answer: GridFormAnswer?
    ): Double = when (gridQuestion.type) {
        QuestionType.SINGLE_CHOICE -> getSingleChoiceValue(answer)
        QuestionType.MULTIPLE_CHOICE_LIST_PRICE -> getMultipleChoiceWithListPriceValue(answer)
        // The question type is passed on so the date or time pattern can be chosen.
        QuestionType.DATE, QuestionType.TIME, QuestionType.DATETIME ->
            getCalendarAnswerValue(gridQuestion.type!!, answer)
        else -> getDefaultAnswerValue(answer)
    }

    private fun getSingleChoiceValue(answer: GridFormAnswer?): Double {
        // Gives the option's internalValue, or 0.0 when there is no answer or no value.
        return answer?.internalValue ?: 0.0
    }

    // Converts a date and/or time answer to epoch seconds
    private fun getCalendarAnswerValue(
        questionType: Int,
        answer: GridFormAnswer?
    ): Double {
        val answerString = answer?.answer ?: return 0.0

        return try {
            when (questionType) {
                QuestionType.TIME -> {
                    // A time alone is placed on today's date, so its epoch value changes from day
                    // to day. Only differences between times read on the same day stay comparable.
                    LocalTime.parse(answerString, DateTimeFormatter.ofPattern("HH:mm"))
                        .atDate(LocalDate.now()).atZone(ZoneId.of("America/Sao_Paulo")).toInstant().epochSecond.toDouble()
                }
                QuestionType.DATE -> {
                    // A date counts from midnight in the fixed America/Sao_Paulo zone, whatever
                    // zone the device uses.
                    LocalDate.parse(answerString, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                        .atStartOfDay().atZone(ZoneId.of("America/Sao_Paulo")).toInstant().epochSecond.toDouble()
                }
                QuestionType.DATETIME -> {
                    // Expects text such as 05/03/2024 - 14:30, with a literal " - " between the
                    // date and the time.
                    LocalDateTime.parse(answerString, DateTimeFormatter.ofPattern("dd/MM/yyyy '-' HH:mm"))
                        .atZone(ZoneId.of("America/Sao_Paulo")).toInstant().epochSecond.toDouble()
                } else -> 0.0
            }
        } catch (ignored: DateTimeParseException) {
            // Text that does not match the pattern counts as 0.0 instead of failing the whole
            // formula.
            0.0
        }
    }

    private fun getDefaultAnswerValue(answer: GridFormAnswer?): Double {
        // Accepts a comma as the decimal separator, so "3,5" gives 3.5. "1.234,5" becomes
        // "1.234.5", which does not parse and so gives 0.0.
        return answer?.answer?.replace(",", ".")?.toDoubleOrNull() ?: 0.0
    }

    private fun getMultipleChoiceWithListPriceValue(answerGridForm: GridFormAnswer?): Double {
        val optionsWithAmount = answerGridForm?.answer ?: ""
        val optionsWithAmountFormatter = AmountAnswerOptionFormatter(optionsWithAmount)

        // The formatter's total may use a comma as the decimal separator. It is normalised here
        // before parsing, and 0.0 is used when it still does not parse.
        return optionsWithAmountFormatter.getTotal().replace(",", ".").toDoubleOrNull() ?: 0.0
    }
}
