/*
 * Realm model for one alert: sender, text, time, read flag, metadata, recipient id and type. Only
 * some of these fields have getters here.
 */
package com.cynolia.dkrotracking.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * An alert received from the server and cached locally, keyed by its server id.
 */
public class Alert extends RealmObject {
    @PrimaryKey private long id;
    private String user;
    private String message;
    private Date timestamp;
    private boolean read;
    private String metadata;
    private long userId;
    private int type;

    /**
     * Realm needs a public no-argument constructor to build the objects it manages.
     */
    public Alert() {
    }

    public String getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return read;
    }

    public long getUserId() {
        return userId;
    }
}
