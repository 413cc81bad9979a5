/*
 * Holds one on/off flag per feature: calendar, chat, standalone forms, status, time tracking,
 * tracking and attendance. Flags are read through is-getters and written through plain setters. A
 * new instance has every flag false. newInstanceAllAllowed builds an instance with all seven flags
 * set to true.
 */
package com.cynolia.dkrotracking.model.response;

public class Permissions {

    /**
     * Each field is a primitive boolean, so a flag that is never set reads as false rather than
     * null.
     */
    private boolean calendar;
    private boolean chat;
    private boolean standaloneForms;
    private boolean status;
    private boolean timeTracking;
    private boolean tracking;
    private boolean attendance;


    /**
     * Factory for a fully permissive instance. Any new flag field must also be set here, or it
     * will stay false in the returned object.
     */
    public static Permissions newInstanceAllAllowed(){
        final Permissions permissions = new Permissions();
        permissions.setCalendar(true);
        permissions.setChat(true);
        permissions.setStandaloneForms(true);
        permissions.setStatus(true);
        permissions.setTimeTracking(true);
        permissions.setTracking(true);
        permissions.setAttendance(true);
        return permissions;
    }

    public boolean isCalendar() {
        return calendar;
    }

    public void setCalendar(boolean calendar) {
        this.calendar = calendar;
    }

    public boolean isChat() {
        return chat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    public boolean isStandaloneForms() {
        return standaloneForms;
    }

    public void setStandaloneForms(boolean standaloneForms) {
        this.standaloneForms = standaloneForms;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isTimeTracking() {
        return timeTracking;
    }

    public void setTimeTracking(boolean timeTracking) {
        this.timeTracking = timeTracking;
    }

    public boolean isTracking() {
        return tracking;
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    public boolean isAttendance() {
        return attendance;
    }

    public void setAttendance(boolean attendance) {
        this.attendance = attendance;
    }
}
