package com.cynolia.dkrotracking.model.request;

import java.util.Date;

/**
 * A point of interest created on the device at the user's position.
 */
public class POICreationRequest extends BaseSyncRequest {

    /**
     * The position is the inherited lat and lon; this class adds only the name and the time.
     */
    private String name;
    private Date createdAt;

    public void setName(String name) {
        this.name = name;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
