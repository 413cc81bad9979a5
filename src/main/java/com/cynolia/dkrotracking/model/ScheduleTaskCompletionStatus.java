/*
 * Stores timing for one task, keyed by taskId, as a Realm record that can also travel in a Parcel.
 * ScheduleTask.getSecondaryColor reads eta and taskStartedAt as epoch milliseconds. It counts a
 * taskStartedAt above 0 as started and an eta of 0 or less as red once the window opens.
 * writeToParcel and the Parcel constructor share the order taskId, eta, taskStartedAt.
 */
package com.cynolia.dkrotracking.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ScheduleTaskCompletionStatus extends RealmObject implements Parcelable {
    /**
     * As the primary key, this lets Realm keep at most one status per task id.
     */
    @PrimaryKey private long taskId;
    private long eta;
    private long taskStartedAt;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getEta() {
        return eta;
    }

    public void setEta(long eta) {
        this.eta = eta;
    }

    public long getTaskStartedAt() {
        return taskStartedAt;
    }

    public void setTaskStartedAt(long taskStartedAt) {
        this.taskStartedAt = taskStartedAt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.taskId);
        dest.writeLong(this.eta);
        dest.writeLong(this.taskStartedAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Realm requires a public no-argument constructor.
     */
    public ScheduleTaskCompletionStatus() {
    }

    protected ScheduleTaskCompletionStatus(Parcel in) {
        this.taskId = in.readLong();
        this.eta = in.readLong();
        this.taskStartedAt = in.readLong();
    }

    public static final Creator<ScheduleTaskCompletionStatus> CREATOR = new Creator<ScheduleTaskCompletionStatus>() {
        @Override
        public ScheduleTaskCompletionStatus createFromParcel(Parcel source) {
            return new ScheduleTaskCompletionStatus(source);
        }

        @Override
        public ScheduleTaskCompletionStatus[] newArray(int size) {
            return new ScheduleTaskCompletionStatus[size];
        }
    };
}
