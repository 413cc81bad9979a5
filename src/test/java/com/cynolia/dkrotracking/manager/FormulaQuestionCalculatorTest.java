/*
 * Checks how formula answers are computed. Pn refers to question n's answers, and arithmetic
 * follows precedence and parentheses. Results are rounded to the set decimal places, SUM and MED
 * aggregate repeated answers, and a missing, unreadable or divide-by-zero value yields 0.
 */
package com.cynolia.dkrotracking.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.model.Answer;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/** Formula questions computed from the other answers of a flow form. */
public class FormulaQuestionCalculatorTest {

    private static Question question(long id, int type, int order, String formula, Integer decimalPlaces) {
        return new Question(id, type, "Q" + id, false, order, null, null, null, null, null, null, formula, decimalPlaces);
    }

    private static Answer answer(long questionId, String text) {
        Answer answer = new Answer(questionId);
        answer.setAnswer(text);
        return answer;
    }

    /**
     * The form holds questions 1 and 2 plus formula question 9, and the calculator fills a fresh
     * answer for 9. Every result must be flagged auto-answered. With no decimal places, the
     * expected strings look like Double's plain text, such as "14.0".
     */
    private static String calculate(String formula, Integer decimalPlaces, List<Answer> answers) {
        Question formulaQuestion = question(9, 15, 9, formula, decimalPlaces);
        Form form = new Form("f1", "Form", null, Arrays.asList(
                question(1, 3, 1, null, null), question(2, 3, 2, null, null), formulaQuestion), false, true, 1L);
        Answer result = new FormulaQuestionCalculator().calculate(formulaQuestion, new Answer(9), form, answers);
        assertTrue(result.isAutoAnswered());
        return result.getAnswer();
    }

    @Test
    public void evaluatesReferencesWithPrecedenceAndParentheses() {
        List<Answer> answers = Arrays.asList(answer(1, "2,5"), answer(2, "4"));
        // P1's "2,5" is read as 2.5: 2.5*4 + (4-2)*2 = 10 + 4 = 14.
        assertEquals("14.0", calculate("P1*P2+(P2-2)*2", null, answers));
        // Left-to-right subtraction with multiplication first: 8-3 = 5, then 5-2*2 = 1.
        assertEquals("1.0", calculate("8-3-2*(1+1)", null, answers));
        Locale saved = Locale.getDefault();
        try {
            // With 2 decimal places the result is formatted in the locale, so US gives "3.33" for
            // 10/3.
            Locale.setDefault(Locale.US);
            assertEquals("3.33", calculate("10/3", 2, answers));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void aggregatesRepeatedAnswersAndTreatsGapsAsZero() {
        List<Answer> answers = Arrays.asList(answer(1, "3"), answer(1, "5"), answer(2, "abc"));
        // Question 1 has two answers: SUMP1 gives 3+5 = 8, and MEDP1 gives 4, the middle of 3 and
        // 5.
        assertEquals("8.0", calculate("SUMP1", null, answers));
        assertEquals("4.0", calculate("MEDP1", null, answers));
        // P2's "abc" and P7, which has no answer, each count as 0; dividing by zero also yields 0.
        assertEquals("0.0", calculate("P2+P7", null, answers));
        assertEquals("0.0", calculate("P1/0", null, answers));
    }
}
