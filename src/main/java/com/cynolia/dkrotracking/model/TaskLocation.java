/*
 * Stores a task's location in Realm and lets it travel between Android components as a Parcel.
 * writeToParcel and the Parcel constructor move the same five fields in the same order, and
 * CREATOR is the hook Android calls to rebuild an instance from a Parcel.
 */
package com.cynolia.dkrotracking.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * Where a task takes place: an address, its coordinates and a radius in metres. isIn records
 * whether the user was last seen inside the radius. It has had no id or primary key since schema
 * version 26.
 */
public class TaskLocation extends RealmObject implements Parcelable {
    private String address;
    private double lat;
    private double lon;
    private int radius;
    private boolean isIn;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * There is no setter for radius here; a parcelled copy gets it back through the Parcel
     * constructor.
     */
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
        // This write order (address, lat, lon, radius, isIn) must match the read order in the
        // Parcel constructor, or values land in the wrong fields.
        dest.writeString(this.address);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeInt(this.radius);
        // Parcel has no boolean write here, so isIn travels as a byte: 1 for true, 0 for false.
        dest.writeByte((byte) (this.isIn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    public TaskLocation() {
    }

    protected TaskLocation(Parcel in) {
        this.address = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.radius = in.readInt();
        // Any byte other than 0 reads back as true.
        this.isIn = in.readByte() != 0;
    }

    public static final Creator<TaskLocation> CREATOR = new Creator<TaskLocation>() {
        @Override
        public TaskLocation createFromParcel(Parcel source) {
            return new TaskLocation(source);
        }

        @Override
        public TaskLocation[] newArray(int size) {
            // The array comes back filled with nulls; Android fills it in afterwards.
            return new TaskLocation[size];
        }
    };
}
