/*
 * Realm model for one day's shift times that is also Parcelable. It is read-only here, with
 * getters only. The Parcel carries begin time, end time and the works flag, in that order in both
 * directions.
 */
package com.cynolia.dkrotracking.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * One day of a work shift. beginTime and endTime are "HH:mm" strings; works is false on days off.
 */
public class DayConfig extends RealmObject implements Parcelable {
    /**
     * These are kept as raw text; nothing here parses them or checks that begin comes before end.
     */
    private String beginTime;
    private String endTime;
    private boolean works;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isWorks() {
        return works;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        // The flag is sent as the byte 1 or 0.
        dest.writeByte((byte) (this.works ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Realm needs a public no-argument constructor.
     */
    public DayConfig() {
    }

    /**
     * Reads in the order writeToParcel writes; swapping the two strings would reverse the shift.
     */
    protected DayConfig(Parcel in) {
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.works = in.readByte() != 0;
    }

    /**
     * Android looks up this CREATOR when rebuilding DayConfig objects from a Parcel.
     */
    public static final Creator<DayConfig> CREATOR = new Creator<DayConfig>() {
        @Override
        public DayConfig createFromParcel(Parcel source) {
            return new DayConfig(source);
        }

        @Override
        public DayConfig[] newArray(int size) {
            return new DayConfig[size];
        }
    };
}
