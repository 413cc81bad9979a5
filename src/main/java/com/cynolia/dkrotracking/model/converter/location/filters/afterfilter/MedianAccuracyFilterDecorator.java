/*
 * Drops locations whose accuracy value exceeds a limit derived from the batch median, but only
 * when the FILTER_LOCATION_MEDIAN toggle is on and the list is non-empty, then hands the list to
 * the wrapped filter.
 */
package com.cynolia.dkrotracking.model.converter.location.filters.afterfilter;

import com.cynolia.dkrotracking.helper.featuretoggles.FeatureTogglesIdentifier;
import com.cynolia.dkrotracking.model.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class MedianAccuracyFilterDecorator extends LocationAfterFilterDecorator {


    /**
     * Floor for the limit: the cutoff is never below 20.
     */
    private static int MAX_ACCURACY_MEDIAN = 20;

    public MedianAccuracyFilterDecorator()
    {
        super();
    }

    public MedianAccuracyFilterDecorator(LocationAfterFilter locationAfterFilter) {
        super(locationAfterFilter);
    }

    @Override
    public List<Location> filter(List<Location> locations)
    {
        if (checkFeatureToggles(FeatureTogglesIdentifier.FILTER_LOCATION_MEDIAN) && locations != null && !locations.isEmpty())
        {
            int accuracyMedian = getMedianFromLocations(locations);

            int accuracyLimit = Math.max(accuracyMedian, MAX_ACCURACY_MEDIAN);

            // Removes in place through the iterator, so the caller's list is changed and must
            // support removal.
            for (ListIterator<Location> itr = locations.listIterator(); itr.hasNext(); ) {
                Location element =  itr.next();

                if(element.getAccuracy() > accuracyLimit)
                {
                    itr.remove();
                }

            }
        }

        return super.filter(locations);
    }

    private List<Integer> getOrderedAccuracyListFromLocations(List<Location> locations)
    {
        List<Integer> listOfAccuracy = new ArrayList<>();
        for (Location location : locations)
        {
            listOfAccuracy.add(location.getAccuracy());
        }

        Collections.sort(listOfAccuracy);
        return listOfAccuracy;
    }

    /**
     * Takes the median of the sorted accuracies using integer division: 5, 10, 50, 300 gives
     * (10+50)/2 = 30, which removes 50 and 300; 3, 8, 100 gives 8, so the limit becomes 20 and
     * only 100 goes.
     */
    private int getMedianFromLocations(List<Location> locations)
    {
        List<Integer> orderedAccuracies = getOrderedAccuracyListFromLocations(locations);

        int middle = orderedAccuracies.size() / 2;
        if (orderedAccuracies.size() % 2 == 1)
        {
            return orderedAccuracies.get(middle);
        } else
        {
            return (orderedAccuracies.get(middle - 1) + orderedAccuracies.get(middle)) / 2;
        }

    }
}
