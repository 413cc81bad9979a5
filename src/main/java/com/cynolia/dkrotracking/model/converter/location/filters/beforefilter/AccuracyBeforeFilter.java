/*
 * Rejects a location fix whose reported accuracy radius is above 100 metres, but only while the
 * FILTER_LOCATION_MAX_ACCURACY feature toggle is on.
 */
package com.cynolia.dkrotracking.model.converter.location.filters.beforefilter;

import android.location.Location;

import com.cynolia.dkrotracking.helper.featuretoggles.FeatureTogglesIdentifier;

class AccuracyBeforeFilter implements LocationBeforeFilter {

    private static final int MAX_ACCURACY_ALLOWED = 100;

    @Override
    public boolean filter(Location previousLocation, Location currentLocation) {
        // The comparison is strict, so a fix at exactly 100 passes and one at 100.5 is rejected. A
        // null current location always passes.
        return checkFeatureToggles(FeatureTogglesIdentifier.FILTER_LOCATION_MAX_ACCURACY) &&
                currentLocation != null && currentLocation.getAccuracy() > MAX_ACCURACY_ALLOWED;
    }

}
