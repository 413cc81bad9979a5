/*
 * Reports whether a named feature toggle is enabled. It scans the toggle list from a memory-cached
 * repository and returns the flag of the first entry whose key matches. The enum overload resolves
 * the enum's key and then uses the same string lookup.
 */
package com.cynolia.dkrotracking.helper.featuretoggles;

import com.cynolia.dkrotracking.helper.featuretoggles.repository.FeatureToggleRepository;
import com.cynolia.dkrotracking.model.FeatureToggles;

class FeatureTogglesDefaultInteractor implements FeatureTogglesInteractor{

    private FeatureToggleRepository repository = FeatureToggleRepository.createRepositoryWithMemoryCache();

    @Override
    public boolean checkFeatureToggleState(String featureToggleKey) {

        for (FeatureToggles featureToggles : repository.getFeatureToogles()){

            if (featureToggleKey.equals(featureToggles.getFeatureToggleKey())){

                return featureToggles.isFeatureToggleEnabled();

            }

        }

        // An unknown key, or an empty toggle list, counts as disabled.
        return false;
    }

    @Override
    public boolean checkFeatureToggleState(FeatureTogglesIdentifier featureTogglesIdentifier) {
        return checkFeatureToggleState(featureTogglesIdentifier.getFeatureToggleKey());
    }
}
