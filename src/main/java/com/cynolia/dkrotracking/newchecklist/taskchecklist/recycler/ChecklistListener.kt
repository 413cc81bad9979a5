/*
 * Callback that receives the new checked state and the entry whose checkbox changed.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist.recycler

import com.cynolia.dkrotracking.newchecklist.taskchecklist.ChecklistDetails

interface ChecklistListener {
    fun onCheckChange(status: Boolean, details: ChecklistDetails)
}
