package com.cynolia.dkrotracking.model.response;

import com.cynolia.dkrotracking.model.ScheduleTask;

import java.util.Date;
import java.util.List;

/**
 * The tasks of one schedule day that changed since the last sync, the ids of tasks deleted since
 * then, and the server time the next sync is measured from.
 */
public class ScheduleResponse {

    /**
     * Both lists are null, not empty, when the JSON leaves them out.
     */
    private List<ScheduleTask> tasks;
    private List<Long> deletedTaskIds;
    private Date updateTimestamp;

    public List<ScheduleTask> getTasks() {
        return tasks;
    }

    public List<Long> getDeletedTaskIds() {
        return deletedTaskIds;
    }

    public Date getUpdateTimestamp() {
        return updateTimestamp;
    }
}
