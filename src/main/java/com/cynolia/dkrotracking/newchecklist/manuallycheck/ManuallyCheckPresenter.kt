/*
 * Runs the manual presence flow. It loads the task by id, searches employees through
 * PresenceManager, and marks presence for a typed value or a chosen Employee, but only after the
 * view's confirmation dialog runs the callback. On success it shows a message and closes the
 * screen. If presence already exists it shows an error and leaves the screen open.
 */
package com.cynolia.dkrotracking.newchecklist.manuallycheck

import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS
import com.cynolia.dkrotracking.model.ScheduleTask
import com.cynolia.dkrotracking.newchecklist.Employee
import com.cynolia.dkrotracking.newchecklist.PresenceCallback
import com.cynolia.dkrotracking.newchecklist.PresenceManager
import com.cynolia.dkrotracking.newchecklist.asCheckListValue

class ManuallyCheckPresenter(
    val view: ManuallyCheckContract.View,
    val presenceManager: PresenceManager = PresenceManager(),
    private val localScheduleDS: LocalScheduleDS = LocalScheduleDS()
) : ManuallyCheckContract.Presenter {
    /**
     * Set asynchronously by getTaskFromDatabase; the mark calls below read it when a confirmation
     * dialog is accepted.
     */
    private lateinit var task: ScheduleTask

    override fun start(taskId: Long) {
        getTaskFromDatabase(taskId)
    }

    private fun getTaskFromDatabase(taskId: Long) {
        // The subscription result is not kept; a failed lookup (a task missing here) leaves task
        // unset.
        localScheduleDS.getTaskById(taskId)
            .subscribe({taskFromDatabase -> task = taskFromDatabase }, {})
    }

    override fun search(term: String) {
        val list = presenceManager.search(term)
        view.updateRecyclerView(list)
    }

    override fun createNew(value: String) {
        // Only the empty string is rejected; a value of spaces, for example, goes on to the
        // confirmation dialog.
        if (value.isEmpty()) {
            view.showEmptyFieldError()
            return
        }

        view.showCreationConfirmationDialog(value) {
            // null is passed in place of an existing employee because this value was typed, not
            // picked from the list.
            presenceManager.markPresenceWithCallback(value, task, null, object: PresenceCallback {
                override fun success(employee: Employee) {
                    view.showPresenceMarkedWithSuccessFor(value)
                    view.finish()
                }

                override fun alreadyExists(employee: Employee) {
                    view.showPresenceAlreadyExistsErrorFor(value)
                }
            })
        }
    }

    override fun checkItem(item: Employee) {
        view.showUpdateConfirmationDialog(item) {
            presenceManager.markPresenceWithCallback(
                item.asCheckListValue(),
                task,
                item,
                object : PresenceCallback {
                    override fun success(employee: Employee) {
                        view.showPresenceMarkedWithSuccessFor(item.asCheckListValue())
                        view.finish()
                    }

                    override fun alreadyExists(employee: Employee) {
                        // The error names the employee returned by the callback, while the success
                        // message above uses the tapped item's value.
                        view.showPresenceAlreadyExistsErrorFor(employee.displayName)
                    }
                }
            )
        }
    }
}
