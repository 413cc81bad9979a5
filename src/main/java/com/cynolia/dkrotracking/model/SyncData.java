package com.cynolia.dkrotracking.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * One queued call to the server: method names the operation and json is its request body, sent
 * with userToken. Each record gets a random guid on creation, which keys it until it is sent and
 * deleted.
 */
public class SyncData extends RealmObject {
    @PrimaryKey private String guid;
    private String method;
    private String json;
    /**
     * userId and userToken are stored with each record, so a queued call still carries the token
     * it was queued with.
     */
    private long userId;
    private String userToken;
    /**
     * Not persisted: the parsed server answer once the record has been sent, e.g. the
     * CreateTaskResponse of "createtasksync".
     */
    @Ignore private Object response;

    public SyncData() {
        // Every instance gets a fresh random guid, so two records built from the same request
        // never collide on the primary key.
        this.guid = UUID.randomUUID().toString();
    }

    public String getGuid() {
        return guid;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
