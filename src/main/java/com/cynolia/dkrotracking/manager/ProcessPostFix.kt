package com.cynolia.dkrotracking.manager

import java.util.ArrayDeque
import java.util.Deque

class ProcessPostFix {

    /**
     * Class representing the value of a reference.
     * A reference can either have a single value or multiple values.
     */
    sealed class ReferenceValue {
        /**
         * Represents a reference with a single value.
         * @property value The single value of the reference.
         */
        data class SingleValue(val value: Double) : ReferenceValue()

        /**
         * Represents a reference with multiple values.
         * @property values The list of values of the reference.
         */
        data class ListValue(val values: List<Double>) : ReferenceValue()
    }

    /**
     * Evaluates a list of tokens in postfix notation.
     *
     * @param postfix The list of tokens to evaluate.
     * @param getReferenceValue A function to get the value of a reference.
     * @return The result of the evaluation.
     */
    fun evaluate(
        postfix: List<Token>,
        getReferenceValue: (Reference) -> ReferenceValue,
    ): Double {
        // Any exception during evaluation, such as popping an empty stack or a failed cast, makes
        // the whole result 0.0 instead of propagating.
        return try {
            val stack: Deque<Any> = ArrayDeque()
            for (token in postfix) {
                when (token) {
                    is Aggregator -> {
                        // An aggregator expects a list on top of the stack; a plain Double there
                        // throws ClassCastException and the result becomes 0.0.
                        val listValue = stack.pop() as ReferenceValue.ListValue
                        stack.push(token.aggregate(listValue.values))
                    }
                    is Operation -> {
                        // Right operand is popped first because postfix pushes left before right;
                        // for "5 3 -" left is 5, right is 3, giving 2.
                        val right = popAsDouble(stack)
                        val left = popAsDouble(stack)
                        stack.push(token.applyOperation(left, right))
                    }
                    is Func2 -> {
                        val value = popAsDouble(stack)
                        stack.push(token.evaluate(value))
                    }
                    is Number -> {
                        // Number tokens keep their text in value, so a non-numeric string throws
                        // here and evaluates to 0.0.
                        stack.push(token.value.toDouble())
                    }
                    is Reference -> {
                        // Single values are unwrapped to Double, while lists stay wrapped so a
                        // later Aggregator can consume them.
                        when (val refValue = getReferenceValue(token)) {
                            is ReferenceValue.ListValue -> stack.push(refValue)
                            is ReferenceValue.SingleValue -> stack.push(refValue.value)
                        }
                    }
                    else -> {
                    }
                }
            }
            // Only the top of the stack is returned; any extra values left below it are ignored.
            return popAsDouble(stack)
        } catch (e: Exception) {
            return 0.0
        }
    }

    /**
     * Helper function to pop a value from the stack and convert it to a Double.
     *
     * @param stack The stack to pop from.
     * @return The popped value as a Double.
     */
    private fun popAsDouble(stack: Deque<Any>): Double {
        // A ListValue used where a number is expected is summed, so [1.0, 2.0, 3.0] counts as 6.0.
        val value = stack.pop()

        return when (value) {
            is ReferenceValue -> when (value) {
                is ReferenceValue.SingleValue -> value.value
                is ReferenceValue.ListValue -> value.values.sum()
            }
            is List<*> -> {
                var sum = 0.0
                for (item in value) {
                    // Non-Double items in a raw list count as 0.0 rather than failing.
                    sum += (item as? Double) ?: 0.0
                }
                sum
            }
            is Double -> {
                value
            }
            else -> {
                // Unknown stack entries count as 0.0.
                0.0
            }
        }
    }
}
