package com.cynolia.dkrotracking.model;

/**
 * A chat participant: the connected user with its session token, or a message's sender or
 * recipient as read from the socket.
 */
public class ChatUser {

    private long id;
    private String token;

    /**
     * Id stays 0 and token null until the setters run.
     */
    public ChatUser() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
