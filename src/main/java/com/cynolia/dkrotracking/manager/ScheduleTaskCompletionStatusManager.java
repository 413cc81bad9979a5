/*
 * Keeps per-task completion timing in local storage. Each update reads the task's stored status,
 * makes sure it carries the task's id, changes one timing field, writes it back and emits the
 * saved status.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.datasource.database.LocalScheduleTaskCompletionStatusDS;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus;

import io.reactivex.Observable;

public class ScheduleTaskCompletionStatusManager {
    LocalScheduleTaskCompletionStatusDS localDS;

    public ScheduleTaskCompletionStatusManager() {
        localDS = new LocalScheduleTaskCompletionStatusDS();
    }

    public Observable<ScheduleTaskCompletionStatus> updateETAForTask(ScheduleTask task, long timestamp) {
        return localDS.getScheduleTaskCompletionStatus(task)
                .map(status -> {
                    // timestamp must be in epoch milliseconds. The eta is whole seconds since
                    // then: a timestamp 90500 ms ago gives 90, and a future timestamp gives a
                    // negative value.
                    long eTA = (System.currentTimeMillis() - timestamp) / 1000;
                    // A differing stored task id is overwritten, so the saved row belongs to this
                    // task.
                    if (status.getTaskId() != task.getId()) {
                        status.setTaskId(task.getId());
                    }
                    status.setEta(eTA);
                    return status;
                }).flatMap(status -> localDS.updateScheduleTaskCompletionStatus(status));
    }

    public Observable<ScheduleTaskCompletionStatus> updateTaskStartedAtForTask(ScheduleTask task) {
        return localDS.getScheduleTaskCompletionStatus(task)
                .map(status -> {
                    if (status.getTaskId() != task.getId()) {
                        status.setTaskId(task.getId());
                    }
                    // The start time is set only once; a stored value above zero is kept, so
                    // repeated calls do not move it.
                    if (status.getTaskStartedAt() <= 0) {
                        status.setTaskStartedAt(System.currentTimeMillis());
                    }
                    return status;
                }).flatMap(status -> localDS.updateScheduleTaskCompletionStatus(status));
    }
}
