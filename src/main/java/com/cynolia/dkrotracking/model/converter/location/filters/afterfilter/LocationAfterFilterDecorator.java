/*
 * Base for chained location filters: it holds the next filter and falls back to the pass-through
 * filter when none is given. filter only delegates, so subclasses do their work and then call
 * super.filter.
 */
package com.cynolia.dkrotracking.model.converter.location.filters.afterfilter;

import com.cynolia.dkrotracking.model.Location;

import java.util.List;

public class LocationAfterFilterDecorator implements LocationAfterFilter {

    private LocationAfterFilter wrappeFilter;

    public LocationAfterFilterDecorator()
    {
        this.wrappeFilter = new EmptyLocationFilter();
    }

    public LocationAfterFilterDecorator(LocationAfterFilter locationAfterFilter) {
        this.wrappeFilter = locationAfterFilter;
    }

    @Override
    public List<Location> filter(List<Location> locations)
    {
        return wrappeFilter.filter(locations);
    }

}
