package com.cynolia.dkrotracking.model.request;

import java.util.Date;

/**
 * The done state of one checklist item and how it was checked.
 */
public class CheckListItemRequest extends BaseSyncRequest {

    private long id;
    /**
     * done is primitive and always sent; completedAt and checkSource are left out while null.
     */
    private boolean done;
    private Date completedAt;
    private String checkSource;

    public void setId(long id) {
        this.id = id;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setCompletedAt(Date completedAt) {
        this.completedAt = completedAt;
    }

    public void setCheckSource(String checkSource) {
        this.checkSource = checkSource;
    }
}
