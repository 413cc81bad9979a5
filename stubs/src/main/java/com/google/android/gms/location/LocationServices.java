// Stand-in for Google Play services' LocationServices, written for this project (not Google's
// code): Play services' location service does not exist under Robolectric, so the fused client
// handed out here works on Android's own LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
