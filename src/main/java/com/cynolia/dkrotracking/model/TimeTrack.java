package com.cynolia.dkrotracking.model;

import io.realm.RealmObject;

import java.util.Date;

/**
 * One time-tracking mark: type is a constant.TimeTrackingType value and timestamp when it was
 * made.
 */
public class TimeTrack extends RealmObject {
    /**
     * Stored as a plain int, with no check against the allowed values.
     */
    private int type;
    private Date timestamp;

    /**
     * Realm builds instances through this public no-arg constructor.
     */
    public TimeTrack() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
