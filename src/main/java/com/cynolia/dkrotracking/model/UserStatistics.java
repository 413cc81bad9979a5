/*
 * Caches a user's dashboard figures in Realm as the server reported them. Because userId is the
 * primary key, Realm holds at most one row per user. setLastSync is the only setter in the class.
 */
package com.cynolia.dkrotracking.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A user's dashboard figures as the server sent them, cached per user. lastSync is set locally
 * when the copy is stored and decides when it is fetched again.
 */
public class UserStatistics extends RealmObject {
    /**
     * The primary key is the key of the cache: a copy for a user whose id is already stored lands
     * on that same row.
     */
    @PrimaryKey private long userId;
    private int tasksDoneOnTime;
    private int tasksDone;
    private int tasksPlanned;
    private String statusHexColor;
    private int alertsGenerated;
    private Date lastSync;
    /**
     * Each indicator carries only its own status colour.
     */
    private RealmList<UserIndicatorStatistics> userIndicators;
    private int sentFormsCount;
    /**
     * sentFormsCount is a separate field from sentForms, so the count is whatever the server sent,
     * not the list size.
     */
    private RealmList<SentForm> sentForms;

    public UserStatistics() {
    }

    public int getTasksDoneOnTime() {
        return tasksDoneOnTime;
    }

    public int getTasksDone() {
        return tasksDone;
    }

    public int getTasksPlanned() {
        return tasksPlanned;
    }

    public String getStatusHexColor() {
        return statusHexColor;
    }

    public int getAlertsGenerated() {
        return alertsGenerated;
    }

    public Date getLastSync() {
        return lastSync;
    }

    public void setLastSync(Date lastSync) {
        this.lastSync = lastSync;
    }

    public RealmList<UserIndicatorStatistics> getUserIndicators() {
        return userIndicators;
    }

    public int getSentFormsCount() {
        return sentFormsCount;
    }

    public RealmList<SentForm> getSentForms() {
        return sentForms;
    }
}
