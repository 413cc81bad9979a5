// Stand-in for Google Play services' LocationResult, written for this project (not Google's
// code): the fixes of one delivery, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }

    /** The newest fix, which is the last in the list. */
    public Location getLastLocation() {
        // Empty throws; Play services returns null.
        return locations.get(locations.size() - 1);
    }
}
