// Stand-in for Google Play services' LocationRequest, written for this project (not Google's
// code): holds the priority and update intervals that FusedLocationProviderClient passes on to
// LocationManager.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    // Play services' defaults: balanced power accuracy (102) and one update an hour.
    private int priority = 102;
    private long interval = 60 * 60 * 1000;
    private Long fastestInterval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    int getPriority() {
        return priority;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    long getInterval() {
        return interval;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    /** The shortest time between updates; the interval unless set. */
    long getFastestInterval() {
        // Unset, Play services takes a sixth of the interval instead.
        return fastestInterval != null ? fastestInterval : interval;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }
}
