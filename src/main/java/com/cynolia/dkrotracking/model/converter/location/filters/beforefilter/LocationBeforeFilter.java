package com.cynolia.dkrotracking.model.converter.location.filters.beforefilter;

import android.location.Location;

import com.cynolia.dkrotracking.helper.featuretoggles.FeatureTogglesIdentifier;
import com.cynolia.dkrotracking.helper.featuretoggles.FeatureTogglesInteractor;

public interface LocationBeforeFilter {

    /**
     * This method execute the filter logic, will return true o false
     * depending on what is the info on the previous location and the actual
     *
     * @param previousLocation Previous location
     * @param currentLocation  New location
     * @return true if the current location dosen't pass the filter
     */
    boolean filter(Location previousLocation, Location currentLocation);

    /**
     * Reads the toggle state on every call. When a toggle is off, the filters that check it report
     * false and let the location through.
     */
    default boolean checkFeatureToggles(FeatureTogglesIdentifier featureTogglesIdentifier){
        return FeatureTogglesInteractor.create().checkFeatureToggleState(featureTogglesIdentifier);
    }

    /**
     * This will create all filters and join them in one to be check
     * it and return it.
     */
    static LocationBeforeFilter createFilters() {
        // Delegates to the factory, so the set of filters is defined in one place.
        return LocationBeforeFilterFactory.createFilters();
    }
}
