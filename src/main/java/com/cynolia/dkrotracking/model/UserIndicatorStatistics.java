package com.cynolia.dkrotracking.model;

import io.realm.RealmObject;

/**
 * One indicator of a user's statistics, shown by its status colour.
 */
public class UserIndicatorStatistics extends RealmObject {
    /**
     * Kept as the hex string received; nothing here parses or checks it.
     */
    private String statusHexColor;

    public String getStatusHexColor() {
        return statusHexColor;
    }
}
