/*
 * Holds one alert row for the alerts list, together with its collapsed or expanded state.
 */
package com.cynolia.dkrotracking.model.ui;

/**
 * An alert row. While collapsed, getMessage() gives the message cut to COLLAPSED_LENGTH
 * characters followed by "..."; expanded, it gives the whole message.
 */
public class AlertUiModel {

    /**
     * 100 characters is the cut-off: a message of 100 or fewer comes back whole even while
     * collapsed.
     */
    private static final int COLLAPSED_LENGTH = 100;

    private boolean expanded;
    private String message;
    /**
     * read has a setter but no getter in this class.
     */
    private boolean read;
    private String timestamp;
    private long userId;
    private String username;

    public AlertUiModel() {
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getMessage() {
        // Example: a 150-character collapsed message returns its first 100 characters plus "...",
        // 103 in all. If the message is null, getMessage returns null while expanded but throws
        // while collapsed, because length() is called on it.
        if (expanded || message.length() <= COLLAPSED_LENGTH) {
            return message;
        }
        return message.substring(0, COLLAPSED_LENGTH) + "...";
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Already formatted as "dd/MM/yyyy HH:mm".
     */
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
