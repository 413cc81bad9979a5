package com.cynolia.dkrotracking.model.response;

import com.cynolia.dkrotracking.model.FeatureToggles;
import com.cynolia.dkrotracking.model.TimeTrack;
import com.cynolia.dkrotracking.model.WorkShift;

import java.util.List;

/**
 * The server's answer to a login, also returned when the user's data is refreshed. Workshift and
 * time tracks are null when the user has none.
 */
public class LoginResponse {

    /**
     * Filled from JSON only. Fields missing from it stay null, or 0 for userId and currentBuild.
     */
    private String token;
    private String displayName;
    private long userId;
    private Permissions permissions;
    /**
     * featureToggles is null, not empty, when the JSON leaves it out.
     */
    private List<FeatureToggles> featureToggles;
    private int currentBuild;
    private WorkShift workshift;
    private List<TimeTrack> timeTracks;

    public String getToken() {
        return token;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getUserId() {
        return userId;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public List<FeatureToggles> getFeatureToggles() {
        return featureToggles;
    }

    public int getCurrentBuild() {
        return currentBuild;
    }

    public WorkShift getWorkshift() {
        return workshift;
    }

    public List<TimeTrack> getTimeTracks() {
        return timeTracks;
    }
}
