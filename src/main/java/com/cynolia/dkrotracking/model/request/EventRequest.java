package com.cynolia.dkrotracking.model.request;

import java.util.Date;

/**
 * An event such as entering or leaving a POI or task location, a check-in or check-out, or a
 * logout. Each event sets only the ids it is about; the others stay null and are left out of the
 * JSON.
 */
public class EventRequest extends BaseSyncRequest {

    private Long poiId;
    private Long taskId;
    private Long userId;
    private String eventType;
    private Date happenedAt;
    /**
     * The tokens are part of the event body itself, not only of the queued record.
     */
    private String userToken;
    private String fcmToken;

    /**
     * The setters take a primitive long, so once an id is set it cannot go back to null on this
     * instance.
     */
    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setHappenedAt(Date happenedAt) {
        this.happenedAt = happenedAt;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
