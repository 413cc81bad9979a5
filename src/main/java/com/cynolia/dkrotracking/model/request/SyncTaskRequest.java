/*
 * Builds the sync body for a task progress update, stamped with the time of the change.
 */
package com.cynolia.dkrotracking.model.request;

import java.util.Date;

/**
 * Progress update of a task.
 */
public class SyncTaskRequest extends BaseSyncRequest {

    private long taskId;
    private Date updatedAt;
    /**
     * A whole-number percentage; nothing in this class limits its range.
     */
    private int percCompleted;

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setPercCompleted(int percCompleted) {
        this.percCompleted = percCompleted;
    }
}
