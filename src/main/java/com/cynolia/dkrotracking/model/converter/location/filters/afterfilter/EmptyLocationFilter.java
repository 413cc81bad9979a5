/*
 * Returns the given list unchanged; it is the default end of a filter decorator chain.
 */
package com.cynolia.dkrotracking.model.converter.location.filters.afterfilter;

import com.cynolia.dkrotracking.model.Location;

import java.util.List;

public class EmptyLocationFilter implements LocationAfterFilter
{

    @Override
    public List<Location> filter(List<Location> locations)
    {
        return locations;
    }
}
