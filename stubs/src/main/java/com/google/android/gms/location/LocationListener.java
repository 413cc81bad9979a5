// Stand-in for Google Play services' LocationListener, written for this project (not Google's
// code): the interface for receiving single location fixes.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
