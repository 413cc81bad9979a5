/*
 * Token holding a numeric literal's text in value.
 */
package com.cynolia.dkrotracking.manager

internal data class Number(override val value: String) : Token
