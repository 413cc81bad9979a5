package com.cynolia.dkrotracking;

import com.google.firebase.FirebaseApp;

/**
 * Robolectric's host part of the app's start (it takes a Test-prefixed application in its place):
 * Android runs the manifest's content providers before Application.onCreate, and Robolectric does
 * not, so this runs the one the app relies on, Firebase's init provider, then TrackingApp itself.
 */
public class TestTrackingApp extends TrackingApp {

    @Override
    public void onCreate() {
        // Must run before super.onCreate, which relies on Firebase being initialised.
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
