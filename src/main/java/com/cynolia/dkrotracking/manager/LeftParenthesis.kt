/*
 * Token for an opening parenthesis, keeping its text in value.
 */
package com.cynolia.dkrotracking.manager

internal data class LeftParenthesis(override val value: String) : Token
