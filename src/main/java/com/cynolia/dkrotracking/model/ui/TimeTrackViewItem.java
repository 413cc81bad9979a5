package com.cynolia.dkrotracking.model.ui;

import java.util.Date;

/**
 * One worklog entry: a start and, once the entry is closed, an end. An open entry has a null end.
 */
public class TimeTrackViewItem {

    private Date start;
    private Date end;

    public TimeTrackViewItem(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    /**
     * There are no setters, so closing an entry means building a new item with both dates.
     */
    public TimeTrackViewItem(Date start) {
        this.start = start;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }
}
