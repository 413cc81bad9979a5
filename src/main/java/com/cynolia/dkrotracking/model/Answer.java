/*
 * Holds one answer of any question kind: free text, chosen option ids, chosen user ids, an
 * attached file, an optional fingerprint and location, and an auto-answer flag. It moves between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order.
 */
package com.cynolia.dkrotracking.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's answer to one form question. Text, file and file type start as "" and both id lists
 * start empty, so callers can read them without a null check.
 */
public class Answer implements Parcelable {

    private long questionId;
    /**
     * The setters accept null, which replaces these defaults, so null is possible after a set or
     * after unparcelling a null.
     */
    private String answer = "";
    private List<Long> selectedOptions = new ArrayList<>();
    private List<Long> userIds = new ArrayList<>();
    private String file = "";
    private String fileType = "";
    private AnswerFingerprint fingerprint;
    private AnswerLocation location;
    private boolean autoAnswered;
    /**
     * Boxed, so null means no value was ever selected, as distinct from 0.0.
     */
    private Double internalSelectedValue;

    public Answer(long questionId) {
        this.questionId = questionId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Returns the live list rather than a copy, so callers that add to it change this answer.
     */
    public List<Long> getSelectedOptions() {
        return selectedOptions;
    }

    public void setSelectedOptions(List<Long> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public AnswerFingerprint getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(AnswerFingerprint fingerprint) {
        this.fingerprint = fingerprint;
    }

    public AnswerLocation getLocation() {
        return location;
    }

    public boolean isAutoAnswered() {
        return autoAnswered;
    }

    /**
     * Same value as isAutoAnswered(). Kotlin reads and writes the flag as the property
     * autoAnswered, which needs this getter beside setAutoAnswered.
     */
    public boolean getAutoAnswered() {
        return autoAnswered;
    }

    public void setAutoAnswered(boolean autoAnswered) {
        this.autoAnswered = autoAnswered;
    }

    public Double getInternalSelectedValue() {
        return internalSelectedValue;
    }

    public void setInternalSelectedValue(Double internalSelectedValue) {
        this.internalSelectedValue = internalSelectedValue;
    }

    /**
     * The write order must match the Parcel constructor. A null id list comes back as an empty
     * list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.questionId);
        dest.writeString(this.answer);
        // The Long ids are written one by one as typed values, so the reader needs a class loader
        // that can resolve Long.
        dest.writeList(this.selectedOptions);
        dest.writeList(this.userIds);
        dest.writeString(this.file);
        dest.writeString(this.fileType);
        // A null fingerprint or location is written as null and read back as null.
        dest.writeParcelable(this.fingerprint, flags);
        dest.writeParcelable(this.location, flags);
        // Parcel has no boolean write here, so the flag is stored as the byte 1 or 0.
        dest.writeByte((byte) (this.autoAnswered ? 1 : 0));
        // writeValue keeps null apart from a number, so an unset Double comes back as null.
        dest.writeValue(this.internalSelectedValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected Answer(Parcel in) {
        this.questionId = in.readLong();
        this.answer = in.readString();
        // readList appends into the list it is given, so a fresh empty list is created first.
        // Otherwise items would stack on top of existing ones.
        this.selectedOptions = new ArrayList<>();
        in.readList(this.selectedOptions, Long.class.getClassLoader());
        this.userIds = new ArrayList<>();
        in.readList(this.userIds, Long.class.getClassLoader());
        this.file = in.readString();
        this.fileType = in.readString();
        this.fingerprint = in.readParcelable(AnswerFingerprint.class.getClassLoader());
        this.location = in.readParcelable(AnswerLocation.class.getClassLoader());
        this.autoAnswered = in.readByte() != 0;
        // readValue returns an Object that still has to be cast back to Double.
        this.internalSelectedValue = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR by reflection to rebuild an Answer, or an array of them,
     * from a Parcel.
     */
    public static final Parcelable.Creator<Answer> CREATOR = new Parcelable.Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
