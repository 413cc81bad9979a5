/*
 * Checks toggle state by raw key or by enum; create returns the default implementation, which
 * reads through a memory cache.
 */
package com.cynolia.dkrotracking.helper.featuretoggles;

public interface FeatureTogglesInteractor {

    boolean checkFeatureToggleState(String featureToggleKey);

    boolean checkFeatureToggleState(FeatureTogglesIdentifier featureTogglesIdentifier);

    static FeatureTogglesInteractor create(){

        return new FeatureTogglesDefaultInteractor();

    }

}
