package com.cynolia.dkrotracking.model;

import io.realm.RealmObject;

/**
 * A sync record held back for a task created on the device, as the Gson JSON of a
 * {@link SyncData}, until the task has its server id.
 */
public class TaskQueueData extends RealmObject {
    private long taskId;
    /**
     * There is no primary key, so several records may share one taskId.
     */
    private String syncData;

    public TaskQueueData() {
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getSyncData() {
        return syncData;
    }

    public void setSyncData(String syncData) {
        this.syncData = syncData;
    }
}
