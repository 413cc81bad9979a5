package com.cynolia.dkrotracking.model;

import io.realm.RealmObject;

/**
 * Login credentials, sent as the body of the login call together with the device's Firebase
 * token.
 */
public class User extends RealmObject {
    private String email;
    private String password;
    private String fcmToken;

    public User() {
    }

    /**
     * The fields are set only here and have no getters, so they reach the login body only through
     * serialization.
     */
    public User(String email, String password, String fcmToken) {
        this.email = email;
        this.password = password;
        this.fcmToken = fcmToken;
    }
}
