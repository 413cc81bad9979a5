/*
 * Supplies feature toggles straight from SessionHelper with no caching, and is the source that the
 * memory-cache repository wraps.
 */
package com.cynolia.dkrotracking.helper.featuretoggles.repository;

import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.FeatureToggles;

import java.util.List;

class FeatureFlagLocalRepository implements FeatureToggleRepository {


    @Override
    public List<FeatureToggles> getFeatureToogles() {
        return SessionHelper.getFeatureToggles();
    }

}
