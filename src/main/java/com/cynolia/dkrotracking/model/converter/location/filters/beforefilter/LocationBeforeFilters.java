package com.cynolia.dkrotracking.model.converter.location.filters.beforefilter;

import android.location.Location;

import java.util.List;

/**
 * Class that will be able to check multiple filter. Here we have the caller
 * to the filter and their information
 */
public class LocationBeforeFilters implements LocationBeforeFilter {

    private List<LocationBeforeFilter> filters;

    public LocationBeforeFilters(List<LocationBeforeFilter> filters) {
        this.filters = filters;
    }

    @Override
    public boolean filter(Location previousLocation, Location currentLocation) {

        // Short-circuits on the first filter that returns true, and later filters are not called.
        // An empty list rejects nothing and returns false.
        for (LocationBeforeFilter filter : filters) {
            if(filter.filter(previousLocation, currentLocation)) {
                return true;
            }
        }

        return false;
    }
}
