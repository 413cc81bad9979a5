/*
 * Source of feature toggle entries; the factory puts the memory cache in front of the
 * SessionHelper-backed local repository.
 */
package com.cynolia.dkrotracking.helper.featuretoggles.repository;

import com.cynolia.dkrotracking.model.FeatureToggles;

import java.util.List;

public interface FeatureToggleRepository {

    List<FeatureToggles> getFeatureToogles();

    static FeatureToggleRepository createRepositoryWithMemoryCache(){

        return new FeatureFlagMemoryCacheRepository(new FeatureFlagLocalRepository());

    }

}
