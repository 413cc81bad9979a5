/*
 * Holds one chat message for display. Only the id is fixed at construction; the text, users, date,
 * read flag and date-label flag are set afterwards through setters.
 */
package com.cynolia.dkrotracking.model.chat;

import java.util.Date;

/**
 * A chat message as the chat screens show it. shouldPrintDate tells whether the bubble shows its
 * sender and time label.
 */
public class MessageUI {

    private long id;
    private String text;
    private long userFrom;
    private long userTo;
    /**
     * The send date is what the bubble's time label shows when shouldPrintDate is true.
     */
    private Date sendDate;
    private boolean read;
    private boolean shouldPrintDate;

    /**
     * The id is the only value set at construction and has no setter, so it stays fixed for the
     * object's lifetime.
     */
    public MessageUI(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getUserFrom() {
        return userFrom;
    }

    public void setUserFrom(long userFrom) {
        this.userFrom = userFrom;
    }

    public void setUserTo(long userTo) {
        this.userTo = userTo;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean shouldPrintDate() {
        return shouldPrintDate;
    }

    public void setShouldPrintDate(boolean shouldPrintDate) {
        this.shouldPrintDate = shouldPrintDate;
    }
}
