/*
 * Builds the chain: median accuracy filtering, ending in the pass-through filter.
 */
package com.cynolia.dkrotracking.model.converter.location.filters.afterfilter;

public class LocationAfterFiltersFactory
{
    public static LocationAfterFilter create()
    {
        return new MedianAccuracyFilterDecorator();
    }
}
