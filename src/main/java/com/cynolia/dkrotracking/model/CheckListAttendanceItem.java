/*
 * Realm model for one attendance entry that is also Parcelable, so the same object can be stored
 * and passed between components. writeToParcel and the Parcel constructor handle id, userId, text
 * and done in the same order. Only done can be changed here; the other fields have getters only.
 */
package com.cynolia.dkrotracking.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * One attendance entry of a task: text holds the badge value, userId the employee. Kotlin reads
 * the flag both as done and as isDone, hence getDone() beside isDone().
 */
public class CheckListAttendanceItem extends RealmObject implements Parcelable {
    /**
     * Unlike CheckListItem's id, this one is not a Realm primary key, so Realm does not enforce
     * that it is unique.
     */
    private long id;
    private long userId;
    private String text;
    private boolean done;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getText() {
        return text;
    }

    public boolean isDone() {
        return done;
    }

    public boolean getDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.userId);
        dest.writeString(this.text);
        // The flag becomes the byte 1 or 0, since these writes use no boolean form.
        dest.writeByte((byte) (this.done ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Realm needs this public no-argument constructor.
     */
    public CheckListAttendanceItem() {
    }

    /**
     * The reads must follow the write order exactly (long, long, string, byte); a mismatch would
     * quietly put values in the wrong fields.
     */
    protected CheckListAttendanceItem(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readLong();
        this.text = in.readString();
        this.done = in.readByte() != 0;
    }

    /**
     * Android calls this CREATOR to rebuild entries from a Parcel.
     */
    public static final Creator<CheckListAttendanceItem> CREATOR = new Creator<CheckListAttendanceItem>() {
        @Override
        public CheckListAttendanceItem createFromParcel(Parcel source) {
            return new CheckListAttendanceItem(source);
        }

        @Override
        public CheckListAttendanceItem[] newArray(int size) {
            return new CheckListAttendanceItem[size];
        }
    };
}
