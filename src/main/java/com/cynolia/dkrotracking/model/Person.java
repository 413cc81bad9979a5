package com.cynolia.dkrotracking.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A team member or chat partner. It is Parcelable so it can be handed to the chat screen in an
 * Intent.
 */
public class Person implements Parcelable {

    private long userId;
    private String displayName;
    private String statusHexColor;

    /**
     * Leaves statusHexColor null. Callers that parse the colour must allow for that.
     */
    public Person(long userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    public long getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Presence colour as a hex string for Color.parseColor. Only persons read from the team
     * response carry one; the constructor leaves it null.
     */
    public String getStatusHexColor() {
        return statusHexColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor. A null statusHexColor passes through
        // and comes back null.
        dest.writeLong(this.userId);
        dest.writeString(this.displayName);
        dest.writeString(this.statusHexColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected Person(Parcel in) {
        this.userId = in.readLong();
        this.displayName = in.readString();
        this.statusHexColor = in.readString();
    }

    public static final Parcelable.Creator<Person> CREATOR = new Parcelable.Creator<Person>() {
        @Override
        public Person createFromParcel(Parcel source) {
            return new Person(source);
        }

        @Override
        public Person[] newArray(int size) {
            return new Person[size];
        }
    };
}
