/*
 * Saves a new task locally, marked as created on the device and owned by the user, under an id
 * taken from a random UUID.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.model.ScheduleTask;

import io.reactivex.Single;

import java.util.UUID;

public class TaskFormManager {
    private LocalScheduleDS scheduleDS = new LocalScheduleDS();

    public Single<ScheduleTask> createTask(ScheduleTask task) {
        task.setCreatedOnDevice(true);
        // The id is the absolute value of the UUID's low 64 bits.
        task.setId(Math.abs(UUID.randomUUID().getLeastSignificantBits()));
        task.setOwner(true);
        return this.scheduleDS.saveLocalTask(task);
    }
}
