/*
 * Contract for filters run over a batch of locations, with a default helper that asks a newly
 * created FeatureTogglesInteractor whether a given feature toggle is on.
 */
package com.cynolia.dkrotracking.model.converter.location.filters.afterfilter;

import com.cynolia.dkrotracking.helper.featuretoggles.FeatureTogglesIdentifier;
import com.cynolia.dkrotracking.helper.featuretoggles.FeatureTogglesInteractor;
import com.cynolia.dkrotracking.model.Location;

import java.util.List;

public interface LocationAfterFilter {

    List<Location> filter(List<Location> locations);

    default boolean checkFeatureToggles(FeatureTogglesIdentifier feature) {
        return FeatureTogglesInteractor.create().checkFeatureToggleState(feature);
    }
}
