package com.cynolia.dkrotracking.model.request;

/**
 * Parent of every request queued for sync. lat and lon are boxed, so a request made without a
 * location leaves them out of the JSON instead of sending 0.
 */
public class BaseSyncRequest {

    private Double lat;
    private Double lon;

    /**
     * Set both or neither, because setting only one sends half a position.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
