/*
 * Loads a task's presences for the checklist view and records check changes. start must run first,
 * because it stores the task that checkPresenceFor later passes to PresenceManager. It then
 * rereads the task from LocalScheduleDS and sends the view two lists: the task's attendances and
 * the presences kept locally for that task id.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist

import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS
import com.cynolia.dkrotracking.model.ScheduleTask
import com.cynolia.dkrotracking.newchecklist.PresenceManager

class NewChecklistPresenter(
    private val view: NewChecklistContract.View,
    private val presenceManager: PresenceManager = PresenceManager(),
    private val localScheduleDS: LocalScheduleDS = LocalScheduleDS()
) : NewChecklistContract.Presenter {

    /**
     * Only start sets this; calling checkPresenceFor before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var task: ScheduleTask

    override fun start(task: ScheduleTask) {
        this.task = task
        findAllPresencesForTask(task.id)
    }

    override fun checkPresenceFor(status: Boolean, details: ChecklistDetails) {
        presenceManager.markPresenceInTask(
            status,
            details.text,
            details.id,
            details.userId,
            task
        )
    }

    private fun findAllPresencesForTask(taskId: Long) {
        localScheduleDS
            .getTaskById(taskId)
            .subscribe({ task ->
                if (task == null) {
                    // A null task leaves the view as it was.
                    return@subscribe
                }

                // Both lists come from the freshly read task, not from the one stored by start.
                val presencesFromTask = ChecklistDetailsConverter.convertPresencesFromTask(task)
                val presencesFromLocal = ChecklistDetailsConverter.convertPresencesFromLocal(
                    presenceManager.findAllPresencesForTask(task.id)
                )

                view.updateRecyclerView(
                    presencesFromTask = presencesFromTask,
                    presencesFromLocal = presencesFromLocal
                )
            }, {
                // Single refuses the null that an unknown task id gives, so it arrives here.
            })
    }
}
