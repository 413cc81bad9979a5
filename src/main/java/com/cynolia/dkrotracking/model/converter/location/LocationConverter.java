/*
 * Packs a batch of Location records into one LocationTrackingRequest made of parallel lists, one
 * entry per location at the same index: id, longitude and latitude as floats, speed, date in
 * seconds, accuracy and a packed battery state. The token is taken from the first location only.
 */
package com.cynolia.dkrotracking.model.converter.location;

import com.cynolia.dkrotracking.model.Location;
import com.cynolia.dkrotracking.model.converter.batterystate.BatteryStateConverter;
import com.cynolia.dkrotracking.model.request.LocationTrackingRequest;

import java.util.List;

public class LocationConverter {

    public static LocationTrackingRequest convertToLocationTrackingRequest(List<Location> locations) {
        LocationTrackingRequest locationTrackingRequest = new LocationTrackingRequest();
        // Needs at least one location, since get(0) on an empty list throws.
        locationTrackingRequest.setToken(locations.get(0).getUserToken());

        for (Location location : locations) {
            locationTrackingRequest.getIds().add(location.getId());
            locationTrackingRequest.getLon().add(((float) location.getLon()));
            locationTrackingRequest.getLat().add(((float) location.getLat()));

            // Infinite speeds are sent as 0.
            if (location.getSpeed() == Float.POSITIVE_INFINITY ||
                    location.getSpeed() == Float.NEGATIVE_INFINITY) {

                locationTrackingRequest.getSpeed().add(0.0f);
            }
            else {
                locationTrackingRequest.getSpeed().add(location.getSpeed());
            }

            // getTime() is divided by 1000, truncating to whole seconds.
            locationTrackingRequest.getDate().add(location.getDate().getTime() / 1000);
            locationTrackingRequest.getAccuracy().add(location.getAccuracy());
            locationTrackingRequest.addBatteryStatus(getLocationStateForLocation(location));
        }

        return locationTrackingRequest;
    }

    /**
     * Returns the BatteryStateConverter code, or 0, the same value used for a missing reading,
     * when the location reports no valid battery data.
     */
    private static int getLocationStateForLocation(Location location) {
        if (location.hasValidBatteryData()) {
            return BatteryStateConverter.getBatteryState(
                    location.getBatteryPercent(),
                    location.isAcCharge(),
                    location.isUsbCharge(),
                    location.isPowerSaveMode()
            );
        }

        return 0;
    }

}
