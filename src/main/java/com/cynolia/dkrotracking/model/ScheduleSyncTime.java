package com.cynolia.dkrotracking.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * When the schedule of one day was last synced. date is the epoch milliseconds of that day's
 * midnight and keys the record.
 */
public class ScheduleSyncTime extends RealmObject {
    /**
     * Primary key, so there is at most one record per date value.
     */
    @PrimaryKey private long date;
    private Date updatedAt;

    /**
     * Realm builds instances through this public no-arg constructor.
     */
    public ScheduleSyncTime() {
    }

    public void setDate(long date) {
        this.date = date;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
