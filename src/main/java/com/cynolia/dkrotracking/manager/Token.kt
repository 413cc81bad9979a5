/*
 * Every parsed token exposes its source text as value.
 */
package com.cynolia.dkrotracking.manager

sealed interface Token {
    val value : String
}
