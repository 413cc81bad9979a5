/*
 * Closing-bracket token; ShuntingYard pops stacked operators up to the matching left parenthesis.
 */
package com.cynolia.dkrotracking.manager

data class RightParenthesis(override val value: String) : Token
