/*
 * Defines storage and upload operations for tracked locations: save one or many, read them back,
 * delete by integer ids, and send a compact tracking request that emits a list of integers.
 */
package com.cynolia.dkrotracking.datasource;

import com.cynolia.dkrotracking.model.Location;
import com.cynolia.dkrotracking.model.request.LocationTrackingRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface LocationTrackDS {

    Observable saveLocation(Location data);

    Observable saveLocations(List<Location> data);

    Observable<List<Location>> getLocations();

    Completable deleteLocations(List<Integer> ids);
    Observable<List<Integer>> saveLocationsCompact(LocationTrackingRequest data);

}
