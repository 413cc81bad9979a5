/*
 * Carries a latitude and longitude and writes them to a Parcel as two doubles.
 */
package com.cynolia.dkrotracking.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where an answer was given. It travels inside Answer, both in Gson JSON and through a Parcel.
 */
public class AnswerLocation implements Parcelable {

    private double lat;
    private double lon;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written lat, then lon; the Parcel constructor reads them in the same order, so changing
        // only one side swaps the coordinates.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is the only declared constructor, so outside of unparcelling there is no public way to
     * build an instance.
     */
    protected AnswerLocation(Parcel in) {
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    /**
     * Android looks up this CREATOR when rebuilding the object from a Parcel.
     */
    public static final Parcelable.Creator<AnswerLocation> CREATOR = new Parcelable.Creator<AnswerLocation>() {
        @Override
        public AnswerLocation createFromParcel(Parcel source) {
            return new AnswerLocation(source);
        }

        @Override
        public AnswerLocation[] newArray(int size) {
            return new AnswerLocation[size];
        }
    };
}
