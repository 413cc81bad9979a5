/*
 * Request holding a user id, a start and end time window, and the last sync time for a schedule.
 * Each setter returns this, so calls can be chained.
 */
package com.cynolia.dkrotracking.model.request;

import java.util.Date;

public class ScheduleRequest {

    /**
     * If setUserId is never called, userId stays 0. The three Date fields stay null until they are
     * set.
     */
    private long userId;
    private Date startTimestamp;
    private Date endTimestamp;
    private Date lastSyncTimestamp;

    public long getUserId() {
        return userId;
    }

    public ScheduleRequest setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public Date getStartTimestamp() {
        return startTimestamp;
    }

    public ScheduleRequest setStartTimestamp(Date startTimestamp) {
        this.startTimestamp = startTimestamp;
        return this;
    }

    public Date getEndTimestamp() {
        return endTimestamp;
    }

    public ScheduleRequest setEndTimestamp(Date endTimestamp) {
        this.endTimestamp = endTimestamp;
        return this;
    }

    public Date getLastSyncTimestamp() {
        return lastSyncTimestamp;
    }

    public ScheduleRequest setLastSyncTimestamp(Date lastSyncTimestamp) {
        this.lastSyncTimestamp = lastSyncTimestamp;
        return this;
    }

}
