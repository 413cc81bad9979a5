package com.cynolia.dkrotracking.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * A point of interest of a task: a circle of radius metres around lat/lon. isIn records whether
 * the user was last seen inside it. It has had no primary key since schema version 26.
 */
public class POI extends RealmObject implements Parcelable {
    /**
     * With no primary key, Realm does not merge several stored points that have the same id.
     */
    private long id;
    private double lat;
    private double lon;
    /**
     * Whole metres, the same int unit that MeasureHelper.isInRadius compares against.
     */
    private int radius;
    private boolean isIn;

    public long getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getRadius() {
        return radius;
    }

    public boolean isIn() {
        return isIn;
    }

    public void setIn(boolean in) {
        isIn = in;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: id, lat, lon, radius, isIn.
        dest.writeLong(this.id);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeInt(this.radius);
        dest.writeByte((byte) (this.isIn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Realm needs this public no-argument constructor beside the Parcel one.
     */
    public POI() {
    }

    protected POI(Parcel in) {
        this.id = in.readLong();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.radius = in.readInt();
        this.isIn = in.readByte() != 0;
    }

    public static final Creator<POI> CREATOR = new Creator<POI>() {
        @Override
        public POI createFromParcel(Parcel source) {
            return new POI(source);
        }

        @Override
        public POI[] newArray(int size) {
            return new POI[size];
        }
    };
}
