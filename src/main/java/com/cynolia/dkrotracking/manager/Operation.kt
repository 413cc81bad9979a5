/*
 * Binary arithmetic operators used as tokens. Multiply and Divide (precedence 3) bind tighter than
 * Add and Minus (precedence 2).
 */
package com.cynolia.dkrotracking.manager

internal enum class Operation(override val value: String, val precedence: Int) : Token {
  Add("+", 2),
  Multiply("*", 3),
  Divide("/", 3),
  Minus("-", 2);

  /**
   * currentValue is the left operand, so Minus with 10 and 4 gives 6.
   */
  fun applyOperation(currentValue: Double, value: Double): Double {
    return when(this) {
      Add -> currentValue + value
      Multiply -> return currentValue * value
      // Dividing by zero gives 0.0, so 5/0 yields 0.0.
      Divide -> if (value == 0.0) 0.0 else currentValue / value
      Minus -> currentValue - value
    }
  }

  companion object {
    operator fun get(value: String) : Operation? {
      // An unknown symbol returns null.
      return values().find { it.value == value }
    }
  }
}
