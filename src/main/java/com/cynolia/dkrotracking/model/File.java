package com.cynolia.dkrotracking.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * A file attached to a task. The content travels as base64 and is often blanked on copies to keep
 * them small, so an empty fileBase64 means the content is not loaded. Two files are equal when
 * their taskFileId is, which is how a downloaded file is matched to the stored one.
 */
public class File extends RealmObject implements Parcelable {
    private long taskFileId;
    private String name;
    private String mimeType;
    private String displayName;
    private String fileBase64;

    public long getTaskFileId() {
        return taskFileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFileBase64() {
        return fileBase64;
    }

    public void setFileBase64(String fileBase64) {
        this.fileBase64 = fileBase64;
    }

    /**
     * A null fileBase64 also counts as not loaded.
     */
    public boolean hasData() {
        return fileBase64 != null && !fileBase64.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof File)) return false;

        File other = (File) o;
        // Only taskFileId is compared, so a copy with its content blanked still equals the full
        // file.
        return taskFileId == other.taskFileId;
    }

    @Override
    public int hashCode() {
        // Hash of the long taskFileId alone, which keeps it consistent with equals. Example:
        // taskFileId 5 hashes to 5.
        return (int) (taskFileId ^ (taskFileId >>> 32));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.taskFileId);
        dest.writeString(this.name);
        dest.writeString(this.mimeType);
        dest.writeString(this.displayName);
        // The full base64 text goes into the Parcel, so a loaded file makes the Parcel as large as
        // its content.
        dest.writeString(this.fileBase64);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public File() {
    }

    protected File(Parcel in) {
        this.taskFileId = in.readLong();
        this.name = in.readString();
        this.mimeType = in.readString();
        this.displayName = in.readString();
        this.fileBase64 = in.readString();
    }

    public static final Creator<File> CREATOR = new Creator<File>() {
        @Override
        public File createFromParcel(Parcel source) {
            return new File(source);
        }

        @Override
        public File[] newArray(int size) {
            return new File[size];
        }
    };
}
