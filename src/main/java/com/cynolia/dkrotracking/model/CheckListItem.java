/*
 * Realm model for one checklist entry that is also Parcelable. It holds an id, a text, a done flag
 * and the source of the last tick. Only done and checkSource can be changed here. writeToParcel
 * and the Parcel constructor handle the fields in the order id, text, done, checkSource.
 */
package com.cynolia.dkrotracking.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One checklist entry of a task. Keyed by id, because a changed item is written back on its own
 * with copyToRealmOrUpdate. checkSource records how it was last ticked ("camera" or "manual").
 */
public class CheckListItem extends RealmObject implements Parcelable {
    /**
     * As primary key, a second item with the same id updates the stored row instead of adding
     * another.
     */
    @PrimaryKey private long id;
    private String text;
    private boolean done;
    private String checkSource;

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public String getCheckSource() {
        return checkSource;
    }

    /**
     * Any string is accepted; nothing here checks it against the expected values.
     */
    public void setCheckSource(String checkSource) {
        this.checkSource = checkSource;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.text);
        // Booleans go into the Parcel as the byte 1 or 0.
        dest.writeByte((byte) (this.done ? 1 : 0));
        // writeString accepts null, so an item never ticked keeps a null source after a round
        // trip.
        dest.writeString(this.checkSource);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Realm needs this public no-argument constructor.
     */
    public CheckListItem() {
    }

    /**
     * Must read in the order writeToParcel writes, or text and checkSource would be swapped.
     */
    protected CheckListItem(Parcel in) {
        this.id = in.readLong();
        this.text = in.readString();
        this.done = in.readByte() != 0;
        this.checkSource = in.readString();
    }

    /**
     * Android looks up this CREATOR when unparcelling items.
     */
    public static final Creator<CheckListItem> CREATOR = new Creator<CheckListItem>() {
        @Override
        public CheckListItem createFromParcel(Parcel source) {
            return new CheckListItem(source);
        }

        @Override
        public CheckListItem[] newArray(int size) {
            return new CheckListItem[size];
        }
    };
}
