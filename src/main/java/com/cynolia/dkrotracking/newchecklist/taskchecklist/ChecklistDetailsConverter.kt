/*
 * Builds checklist entries from two sources: a task's attendances, keeping their ids and done
 * state, and locally stored presences, keeping only their text.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist

import com.cynolia.dkrotracking.model.ScheduleTask
import com.cynolia.dkrotracking.newchecklist.EmployeePresence

object ChecklistDetailsConverter {
    fun convertPresencesFromTask(task: ScheduleTask) : List<ChecklistDetails> {
        return task.attendances.filter {
            // Attendances with null or empty text are dropped.
            it.text != null && it.text.isNotEmpty()
        }.map {
            ChecklistDetails(
                it.text,
                it.isDone,
                true,
                it.id,
                it.userId
            )
        }
    }

    fun convertPresencesFromLocal(presences: List<EmployeePresence>) : List<ChecklistDetails> {
        return presences.map {
            // Local entries are marked done, left disabled, and get no id and a userId of 0.
            ChecklistDetails(it.presenceData, true)
        }
    }
}
