/*
 * Request holding the last sync time for fetching standalone forms. The timestamp is set in the
 * constructor and can be replaced later through the setter.
 */
package com.cynolia.dkrotracking.model.request;

import java.util.Date;

public class GetStandaloneFormsRequest {

    private Date lastSyncTimestamp;

    public GetStandaloneFormsRequest(Date lastSyncTimestamp) {
        this.lastSyncTimestamp = lastSyncTimestamp;
    }

    public Date getLastSyncTimestamp() {
        return lastSyncTimestamp;
    }

    public void setLastSyncTimestamp(Date lastSyncTimestamp) {
        this.lastSyncTimestamp = lastSyncTimestamp;
    }
}
