package com.cynolia.dkrotracking.model.request;

import java.util.Date;

/**
 * One time-tracking entry: when it happened and its type.
 */
public class SyncTimeTrackRequest extends BaseSyncRequest {

    private Date timestamp;
    /**
     * Primitive, so an unset type goes out as 0.
     */
    private int typeId;

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
