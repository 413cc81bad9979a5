/*
 * Rejects a new fix as a stopped user when it is under 15 metres from the previous fix and arrives
 * less than ten minutes after it. This only applies while the FILTER_LOCATION_MOVEMENT toggle is
 * on.
 */
package com.cynolia.dkrotracking.model.converter.location.filters.beforefilter;

import android.location.Location;

import com.cynolia.dkrotracking.helper.featuretoggles.FeatureTogglesIdentifier;

public class StoppedUserBeforeFilter implements LocationBeforeFilter {

    private static final int MAX_DISTANCE_ALLOWED_METERS = 15;
    private static final int MAX_TIME_ALLOWED_MILISECONDS = 600000;

    @Override
    public boolean filter(Location previousLocation, Location currentLocation) {
        boolean userStopped = false;

        // Without both fixes there is nothing to compare, so the fix passes. The toggle is only
        // checked when both fixes are present.
        if(previousLocation != null && currentLocation != null &&
                checkFeatureToggles(FeatureTogglesIdentifier.FILTER_LOCATION_MOVEMENT)) {
            long timeDifference = currentLocation.getTime() - previousLocation.getTime();
            boolean movedLessThanLimit = currentLocation.distanceTo(previousLocation) < MAX_DISTANCE_ALLOWED_METERS;
            // Moving 10 m after 5 minutes is rejected. Moving 10 m after exactly 600000 ms passes,
            // and so does moving 20 m at any time. A negative time difference counts as within the
            // limit.
            boolean withinTimeLimit = timeDifference < MAX_TIME_ALLOWED_MILISECONDS;

            userStopped = withinTimeLimit && movedLessThanLimit;
        }

        return userStopped;
    }

}
