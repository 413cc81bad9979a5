package com.cynolia.dkrotracking.model.request;

import com.cynolia.dkrotracking.model.TaskLocation;

import java.util.Date;

/**
 * A task created on the device. id is the device's own id for it, which the server answers with
 * as clientTaskId.
 */
public class SyncNewTaskRequest extends BaseSyncRequest {

    private long id;
    private String name;
    private String description;
    private Date startDate;
    private Date dueDate;
    private int status;
    private TaskLocation location;

    /**
     * There are no setters, so everything is fixed at construction. The status goes out as the int
     * given.
     */
    public SyncNewTaskRequest(long id, String name, String description, Date startDate, Date dueDate, int status, TaskLocation location) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.startDate = startDate;
        this.dueDate = dueDate;
        this.status = status;
        this.location = location;
    }
}
