/*
 * Fronts the location-tracking data sources. Locations are saved to, read from and deleted in
 * local storage, and sent in a batch to the network source, whose reply is a list of integer ids
 * of the same type deleteLocations accepts. setTokensNull clears locally stored tokens that equal
 * the request's token.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.datasource.LocationTrackDS;
import com.cynolia.dkrotracking.datasource.database.LocalLocationTrackDS;
import com.cynolia.dkrotracking.datasource.network.NetworkLocationTrackDS;
import com.cynolia.dkrotracking.model.Location;
import com.cynolia.dkrotracking.model.request.LocationTrackingRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public class LocationTrackingManager {
    private LocalLocationTrackDS localLocationTracking;
    private LocationTrackDS remoteLocationTracking;

    public LocationTrackingManager() {
        localLocationTracking = new LocalLocationTrackDS();
        remoteLocationTracking = new NetworkLocationTrackDS();
    }

    public Completable saveNewLocation(Location location) {
        // ignoreElements drops the saved value, so callers learn only completion or error.
        return localLocationTracking.saveLocation(location).ignoreElements();
    }

    public Observable<List<Location>> getLocalLocations() {
        return localLocationTracking.getLocations();
    }

    public Completable deleteLocations(List<Integer> ids) {
        return localLocationTracking.deleteLocations(ids);
    }

    public Observable<List<Integer>> sendLocations(LocationTrackingRequest request) {
        return remoteLocationTracking.saveLocationsCompact(request);
    }

    public void setTokensNull(LocationTrackingRequest request) {
        // The update is subscribed here, and the caller gets no signal of when it finishes.
        localLocationTracking.updateTokenToNullWhereTokenIs(request.getToken()).subscribe();
    }
}
