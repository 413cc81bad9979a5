/*
 * Response pairing a task's client id with its server id. Both ids are 0 until they are set.
 */
package com.cynolia.dkrotracking.model.response;

public class CreateTaskResponse {

    long clientTaskId;
    long serverTaskId;

    public long getClientTaskId() {
        return clientTaskId;
    }

    public void setClientTaskId(long clientTaskId) {
        this.clientTaskId = clientTaskId;
    }

    public long getServerTaskId() {
        return serverTaskId;
    }

    public void setServerTaskId(long serverTaskId) {
        this.serverTaskId = serverTaskId;
    }
}
