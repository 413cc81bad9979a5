/*
 * Pairs the checklist view and presenter: the presenter sends the view two entry lists, and the
 * view reports check changes back.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist

import com.cynolia.dkrotracking.model.ScheduleTask

interface NewChecklistContract {

    interface View {
        fun updateRecyclerView(presencesFromTask: List<ChecklistDetails>, presencesFromLocal: List<ChecklistDetails>)
    }

    interface Presenter {
        fun start(task: ScheduleTask)
        fun checkPresenceFor(status: Boolean, details: ChecklistDetails)
    }

}
