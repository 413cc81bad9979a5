/*
 * A ChecklistListener that ignores every change, for rows whose toggles need no handling.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist.recycler

import com.cynolia.dkrotracking.newchecklist.taskchecklist.ChecklistDetails

class EmptyListener : ChecklistListener {
    override fun onCheckChange(status: Boolean, details: ChecklistDetails) {
    }
}
