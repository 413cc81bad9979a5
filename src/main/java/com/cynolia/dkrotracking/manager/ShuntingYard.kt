/*
 * Converts an infix token list into the postfix order that ProcessPostFix.evaluate consumes, using
 * an output list and an operator stack whose top is the deque's first element. Numbers and
 * references go straight to output; operators, Func2 and Aggregator tokens wait on the stack and
 * leave by precedence, at a closing parenthesis, or when input ends.
 */
package com.cynolia.dkrotracking.manager

import java.util.ArrayDeque

class ShuntingYard {
    fun run(tokens: List<Token>): List<Token> {
        val outputQueue = mutableListOf<Token>()
        val operatorStack = ArrayDeque<Token>()

        tokens.forEach { token ->
            when (token) {
                is Number, is Reference -> outputQueue.add(token)
                is Operation -> {
                    // Popping on equal precedence makes operators of the same level group to the
                    // left: a - b - c becomes a b - c -.
                    while (operatorStack.peekFirst() is Operation &&
                        (operatorStack.peekFirst() as Operation).precedence >= token.precedence &&
                        operatorStack.peekFirst() !is LeftParenthesis
                    ) {
                        outputQueue.add(operatorStack.pop())
                    }
                    operatorStack.push(token)
                }
                is LeftParenthesis -> operatorStack.push(token)
                is RightParenthesis -> {
                    while (operatorStack.peekFirst() !is LeftParenthesis) {
                        outputQueue.add(operatorStack.pop())
                    }
                    operatorStack.pop()
                    // A Func2 or Aggregator waiting just below the parenthesis is emitted after
                    // its argument, so f ( x + y ) yields x y + f.
                    if (operatorStack.peekFirst() is Func2 || operatorStack.peekFirst() is Aggregator) {
                        outputQueue.add(operatorStack.pop())
                    }
                }
                is Func2, is Aggregator -> operatorStack.push(token)
                is Func -> Unit
            }
        }

        while (operatorStack.peekFirst() != null) {
            outputQueue.add(operatorStack.pop())
        }

        return outputQueue
    }
}
