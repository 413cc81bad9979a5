/*
 * Records employee attendance for schedule tasks. It checks both a local presence store and the
 * task's own attendance list before it queues a sync entry. markPresenceWithCallback resolves the
 * employee and reports alreadyExists if either source shows them present. Otherwise it marks the
 * existing attendance item or stores a local presence, then calls success. Every mark queues an
 * add-task-check record through QueueSyncManager, which carries the attendance item id when the
 * task already lists that value.
 */
package com.cynolia.dkrotracking.newchecklist

import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS
import com.cynolia.dkrotracking.helper.SyncDataCreator
import com.cynolia.dkrotracking.manager.QueueSyncManager
import com.cynolia.dkrotracking.model.CheckListAttendanceItem
import com.cynolia.dkrotracking.model.ScheduleTask

class PresenceManager(
    private val employeesDB: LocalEmployeesDS = LocalEmployeesDS(),
    private val localEmployeePresenceDS: LocalEmployeePresenceDS = LocalEmployeePresenceDS(),
    private val localScheduleDS: LocalScheduleDS = LocalScheduleDS(),
    private val queueSyncManager: QueueSyncManager = QueueSyncManager(),
) {
    fun search(term: String): List<Employee> = employeesDB.search(term)

    fun findEmployee(badgeId: String): Employee? = employeesDB.findEmployeeByBadgeId(badgeId)

    private fun createEmployee(value: String): Employee {
        // When no stored employee matches, it builds a new Employee here that uses the scanned
        // value as both badge id and display name.
        return findEmployee(value) ?: Employee(badgeId = value, displayName = value)
    }

    private fun findPresenceForTask(badgeId: String, taskId: Long): EmployeePresence? {
        return localEmployeePresenceDS.getPresence(badgeId, taskId)
    }

    fun findPresenceInTask(badgeId: String, task: ScheduleTask): CheckListAttendanceItem? {
        return task.attendances.firstOrNull { it.text == badgeId }
    }

    private fun markPresence(
        value: String,
        task: ScheduleTask,
        userId: Long?=null,
        isChecked: Boolean
    ) {
        // Null when no attendance item in the task has text equal to value.
        val attendanceCheckIdInTaskIfExists = getAttendanceCheckIdInTaskIfExists(value, task)

        queueSyncManager.saveSyncData(
            SyncDataCreator.createAddTaskCheck(
                value,
                task.id,
                userId,
                attendanceCheckIdInTaskIfExists,
                isChecked
            )
        ).subscribe()
    }

    fun markPresenceWithCallback(
        value: String,
        task: ScheduleTask,
        employeeFromDb: Employee? = null,
        callback: PresenceCallback
    ) {
        val employee = employeeFromDb ?: createEmployee(value)
        // Both lookups below use asCheckListValue, not the raw value that was passed in.
        val badgeId = employee.asCheckListValue()

        val presence = findPresenceForTask(badgeId, task.id)
        val inTask = findPresenceInTask(badgeId, task)

        // Either source counts as already present: a local presence record, or an attendance item
        // marked done. An attendance item that is not yet done still gets marked.
        if (presence != null || inTask?.done == true) {
            callback.alreadyExists(employee)
        } else {
            if (inTask != null) {
                markPresenceInTask(true, inTask.text, inTask.id, inTask.userId, task)
                // Updates the in-memory item, so a second scan against the same task object takes
                // the alreadyExists branch.
                inTask.done = true
            } else {
                marPresenceLocal(employee.asCheckListValue(), task, employee)
            }
            callback.success(employee)
        }
    }

    fun markPresenceInTask(
        status: Boolean,
        text: String,
        id: Long?,
        userId: Long?,
        task: ScheduleTask
    ) {
        // Nothing is written when the item has no id: no sync record and no local status.
        id?.let { itemId ->
            markPresence(text, task, userId, status)
            localScheduleDS.setStatusForPresence(task.id, status, itemId).subscribe()
        }
    }

    private fun marPresenceLocal(badgeId: String, task: ScheduleTask, employee: Employee) {
        // Queues the sync as checked, then stores a local presence that findPresenceForTask later
        // reports as existing.
        markPresence(employee.asCheckListValue(), task, employee.userId, true)
        localEmployeePresenceDS.markPresence(badgeId, task.id)
    }

    private fun getAttendanceCheckIdInTaskIfExists(value: String, task: ScheduleTask): Long? {
        val attendanceCheck = task.attendances.find { it.text == value }
        return attendanceCheck?.id
    }

    fun findAllPresencesForTask(taskId: Long): List<EmployeePresence> {
        return localEmployeePresenceDS.getAllPresence(taskId)
    }

    fun deleteAllPresencesForTasks(taskIds: List<Long>) {
        localEmployeePresenceDS.deleteAllPresencesForTasks(taskIds)
    }

    fun deleteAllPresences() {
        localEmployeePresenceDS.deleteAllPresences()
    }
}
