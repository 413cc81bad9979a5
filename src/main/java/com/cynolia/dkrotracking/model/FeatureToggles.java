package com.cynolia.dkrotracking.model;

/**
 * One feature toggle from the login response: its key and whether it is on.
 */
public class FeatureToggles {

    /**
     * There are no setters or constructor arguments, so both fields are filled only from the
     * response.
     */
    private String featureToggleKey;
    private boolean featureToggleEnabled;

    public String getFeatureToggleKey() {
        return featureToggleKey;
    }

    public boolean isFeatureToggleEnabled() {
        return featureToggleEnabled;
    }
}
