/*
 * Defines the two sides of the manual presence screen: the View shows lists, messages and
 * confirmation dialogs, and the Presenter receives the task id, search terms, new values and
 * tapped employees.
 */
package com.cynolia.dkrotracking.newchecklist.manuallycheck

import com.cynolia.dkrotracking.newchecklist.Employee

interface ManuallyCheckContract {
    interface View {
        fun updateRecyclerView(checklist: List<Employee>)
        fun showEmptyFieldError()
        fun showPresenceMarkedWithSuccessFor(value: String)
        fun showPresenceAlreadyExistsErrorFor(value: String)
        fun showCreationConfirmationDialog(value: String, confirm: () -> Unit)
        fun showUpdateConfirmationDialog(details: Employee, confirm: () -> Unit)
        /**
         * The activity meets this requirement through the finish it inherits from Activity, which
         * lets the presenter close the screen.
         */
        fun finish()
    }

    interface Presenter {
        fun start(taskId: Long)
        fun search(term: String)
        fun createNew(value: String)
        fun checkItem(item: Employee)
    }
}
