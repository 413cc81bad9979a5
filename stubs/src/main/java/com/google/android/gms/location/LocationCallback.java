// Stand-in for Google Play services' LocationCallback, written for this project (not Google's
// code): receives the LocationResult batches that FusedLocationProviderClient delivers.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
