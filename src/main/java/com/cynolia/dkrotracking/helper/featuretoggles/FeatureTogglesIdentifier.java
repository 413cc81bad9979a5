/*
 * Enumerates the known feature toggles, each carrying the string key that stored toggle entries
 * are matched against.
 */
package com.cynolia.dkrotracking.helper.featuretoggles;

public enum FeatureTogglesIdentifier {

    FILTER_LOCATION_MEDIAN("LocationMedianFilter"),
    /**
     * The lookup key, not the constant name, is what must match a stored entry.
     */
    FILTER_LOCATION_MAX_ACCURACY("LocationMinAccuracyFilter"),
    FILTER_LOCATION_MOVEMENT("LocationMovementFilter"),
    NEW_CHECKLIST_ATTENDANCE("NewChecklistAttendance");

    private String featureToggleKey;

    FeatureTogglesIdentifier(String featureToggleKey) {
        this.featureToggleKey = featureToggleKey;
    }

    public String getFeatureToggleKey() {
        return featureToggleKey;
    }
}
