/*
 * Wraps another toggle repository with a static in-memory list that every instance shares. A read
 * returns the cached list unless it is null or empty; in that case it queries the wrapped source
 * and stores the result. clearFeatureTogglesCache makes the next read fetch again.
 */
package com.cynolia.dkrotracking.helper.featuretoggles.repository;

import com.cynolia.dkrotracking.model.FeatureToggles;

import java.util.ArrayList;
import java.util.List;

public class FeatureFlagMemoryCacheRepository implements FeatureToggleRepository {

    private FeatureToggleRepository wrappedRepository;

    FeatureFlagMemoryCacheRepository(FeatureToggleRepository wrappedRepository) {
        this.wrappedRepository = wrappedRepository;
    }

    private static List<FeatureToggles> featureTogglesCached = new ArrayList<>();

    @Override
    public List<FeatureToggles> getFeatureToogles() {

        // An empty result from the source is also stored, so each later read queries the source
        // again until it returns entries.
        if (featureTogglesCached == null || featureTogglesCached.isEmpty()){

            return getFeatureToogletsFromWrappedAndUpdateCache();

        }

        return featureTogglesCached;
    }

    private List<FeatureToggles> getFeatureToogletsFromWrappedAndUpdateCache() {
        List<FeatureToggles> featureToggles = wrappedRepository.getFeatureToogles();
        updateFeatureTogglesCache(featureToggles);

        return featureToggles;
    }

    private static void updateFeatureTogglesCache(List<FeatureToggles> featureToggles) {
        featureTogglesCached = featureToggles;
    }

    public static void clearFeatureTogglesCache(){

        featureTogglesCached = new ArrayList<>();

    }

}
