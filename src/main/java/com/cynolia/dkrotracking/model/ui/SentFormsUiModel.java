package com.cynolia.dkrotracking.model.ui;

/**
 * One sent form in a group: its title and formatted date, the link that downloads it and the link
 * that is shared.
 */
public class SentFormsUiModel {

    private String title;
    private String date;
    private String downloadLink;
    private String shareLink;

    /**
     * All four values are fixed here and there are no setters. date is a display string, not a
     * Date, so it cannot be compared by time.
     */
    public SentFormsUiModel(String title, String date, String downloadLink, String shareLink) {
        this.title = title;
        this.date = date;
        this.downloadLink = downloadLink;
        this.shareLink = shareLink;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getShareLink() {
        return shareLink;
    }
}
