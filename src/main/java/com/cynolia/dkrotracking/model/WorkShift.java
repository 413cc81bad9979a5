package com.cynolia.dkrotracking.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * A user's work shift: days repeat in a cycle counted from baseDate. beginNotificationDelay is
 * the delay in minutes applied to the shift reminders.
 */
public class WorkShift extends RealmObject {
    /**
     * Only userId is settable here; the other fields arrive already filled.
     */
    private long userId;
    private Date baseDate;
    private RealmList<DayConfig> days;
    /**
     * Minutes: a value of 15 means 15 * 60000 = 900000 ms.
     */
    private int beginNotificationDelay;

    public WorkShift() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Date getBaseDate() {
        return baseDate;
    }

    public RealmList<DayConfig> getDays() {
        return days;
    }

    public int getBeginNotificationDelay() {
        return beginNotificationDelay;
    }
}
