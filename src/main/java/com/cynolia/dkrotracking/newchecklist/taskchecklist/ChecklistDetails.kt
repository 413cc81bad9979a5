/*
 * Holds one checklist entry's text, done and enabled flags and ids; matchesWithTerm finds the term
 * in the text, ignoring case.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist

data class ChecklistDetails(
    var text: String = "",
    var done: Boolean = false,
    var enabled: Boolean = false,

    var id: Long? = null,
    var userId: Long = 0L
) {

    fun matchesWithTerm(term: String) = text.contains(term, ignoreCase = true)

}
