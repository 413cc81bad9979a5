/*
 * Marks an employee present on a schedule task from a scanned value. subscribe creates a fresh
 * disposable container and loads the task by id from the local schedule source. The task field is
 * lateinit, so markValue can only reach the presence manager after that load has succeeded.
 * markValue looks up the employee and passes the value and task to the presence manager, whose
 * callback writes the result text back to the view.
 */
package com.cynolia.dkrotracking.newchecklist.camera

import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS
import com.cynolia.dkrotracking.model.ScheduleTask
import com.cynolia.dkrotracking.newchecklist.Employee
import com.cynolia.dkrotracking.newchecklist.PresenceCallback
import com.cynolia.dkrotracking.newchecklist.PresenceManager
import com.cynolia.dkrotracking.view.BasePresenter
import io.reactivex.disposables.CompositeDisposable

class ChecklistCameraPresenter(
    private val view: ChecklistCameraActivity,
    private val taskId: Long,
    private val presenceManager: PresenceManager = PresenceManager(),
    private val localScheduleDS: LocalScheduleDS = LocalScheduleDS()
) : BasePresenter {

    private var disposable: CompositeDisposable? = null
    private lateinit var task: ScheduleTask

    /**
     * This is set only on success. For example, after "A" is marked, scanning "A" again is
     * ignored, but an alreadyExists result does not set it, so that message repeats on every scan.
     */
    private var lastValueMarked: String? = null

    override fun subscribe() {
        disposable = CompositeDisposable()
        getTaskFromDatabase(taskId)
    }

    private fun getTaskFromDatabase(taskId: Long) {
        disposable?.add(
            localScheduleDS.getTaskById(taskId).subscribe(
                { task: ScheduleTask ->
                    this.task = task
                },
                // A task missing here fails the lookup and leaves task unset.
                {}
            )
        )
    }

    fun markValue(value: String) {
        if (lastValueMarked == value) {
            // Don't warn about the same value that is already marked
            return
        }

        // This is true when findEmployee returns null for the value, which shows the not-found
        // message.
        val userNotInDatabase = userExistsNotInDatabase(value)
        if (userNotInDatabase) {
            view.showValueNotFound("Cadastro não encontrado")
        } else {
            presenceManager.markPresenceWithCallback(
                value,
                task,
                callback = object : PresenceCallback {
                    override fun success(employee: Employee) {
                        lastValueMarked = value
                        view.showValueMarked("Marcado presença para: ${employee.displayName}")
                    }

                    override fun alreadyExists(employee: Employee) {
                        view.showValueMarked("${employee.displayName} já está presente")
                    }
                }
            )
        }
    }

    private fun userExistsNotInDatabase(value: String) =
        presenceManager.findEmployee(value) == null

    /**
     * This disposes any pending task lookup, and the next subscribe creates a new container.
     */
    override fun unsubscribe() {
        disposable?.dispose()
    }
}
