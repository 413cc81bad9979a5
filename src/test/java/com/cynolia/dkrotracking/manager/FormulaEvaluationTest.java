package com.cynolia.dkrotracking.manager;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The formula engine behind formula questions and grid formula cells (J34, J35, J41). */
public class FormulaEvaluationTest {

    private static double evaluate(List<Double> referenceValues, Token... infix) {
        List<Token> postfix = new ShuntingYard().run(Arrays.asList(infix));
        return new ProcessPostFix().evaluate(postfix, reference -> referenceValues.size() == 1
                ? new ProcessPostFix.ReferenceValue.SingleValue(referenceValues.get(0))
                : new ProcessPostFix.ReferenceValue.ListValue(referenceValues));
    }

    private static Token n(String value) {
        return new Number(value);
    }

    @Test
    public void precedenceParenthesesAndLeftToRight() {
        // 8 - 3 - 2 * (1 + 1) = 1
        assertEquals(1.0, evaluate(List.of(), n("8"), Operation.Minus, n("3"), Operation.Minus, n("2"),
                Operation.Multiply, new LeftParenthesis("("), n("1"), Operation.Add, n("1"),
                new RightParenthesis(")")), 1e-9);
    }

    @Test
    public void aggregatorsAndReferences() {
        List<Double> values = List.of(2.0, 4.0, 9.0);
        Token ref = new Reference.RefSPL("S1P1L");
        assertEquals(15.0, evaluate(values, Aggregator.Sum.INSTANCE, new LeftParenthesis("("), ref,
                new RightParenthesis(")")), 1e-9);
        assertEquals(5.0, evaluate(values, Aggregator.Med.INSTANCE, new LeftParenthesis("("), ref,
                new RightParenthesis(")")), 1e-9);
        // a list used as a number counts as its sum; a single value stands as itself
        assertEquals(30.0, evaluate(values, ref, Operation.Multiply, n("2")), 1e-9);
        assertEquals(7.0, evaluate(List.of(3.5), new Reference.RefP("P1", false), Operation.Multiply, n("2")), 1e-9);
    }

    @Test
    public void divisionByZeroAndBrokenFormulasGiveZero() {
        assertEquals(0.0, evaluate(List.of(), n("5"), Operation.Divide, n("0")), 0);
        assertEquals(0.0, evaluate(List.of(), n("5"), Operation.Add), 0);
        assertEquals(0.0, evaluate(List.of(), n("x"), Operation.Add, n("1")), 0);
    }
}
