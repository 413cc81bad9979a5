package com.cynolia.dkrotracking.model.converter.location.filters.beforefilter;

import java.util.Arrays;
import java.util.List;

/**
 * This class will create and return the approved filters,, where to join all the filters and return it.
 */
public class LocationBeforeFilterFactory {

    public static LocationBeforeFilter createFilters() {
        // All filters are wrapped in one composite, so callers make a single check.
        return new LocationBeforeFilters(getAllFiltersToApply());
    }

    private static List<LocationBeforeFilter> getAllFiltersToApply() {
        // Order matters. The composite stops at the first filter that rejects, so the accuracy
        // check runs before the movement check.
        return Arrays.asList(new AccuracyBeforeFilter(), new StoppedUserBeforeFilter());
    }
}
