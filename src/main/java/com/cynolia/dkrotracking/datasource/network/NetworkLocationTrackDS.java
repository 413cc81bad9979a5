package com.cynolia.dkrotracking.datasource.network;

import com.cynolia.dkrotracking.datasource.LocationTrackDS;
import com.cynolia.dkrotracking.datasource.network.APIService.AppAPIService;
import com.cynolia.dkrotracking.model.Location;
import com.cynolia.dkrotracking.model.request.LocationTrackingRequest;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Uploads track batches; the fixes themselves are kept by LocalLocationTrackDS, so the other
 * calls of the interface don't apply here.
 */
public class NetworkLocationTrackDS implements LocationTrackDS {

    /**
     * Created when the object is built; RetrofitProvider.init must run first.
     */
    private final AppAPIService api = RetrofitProvider.get().create(AppAPIService.class);

    @Override
    public Observable saveLocation(Location data) {
        // The error is delivered through the stream, so callers see it in onError rather than as a
        // thrown exception.
        return Observable.error(new UnsupportedOperationException());
    }

    @Override
    public Observable saveLocations(List<Location> data) {
        return Observable.error(new UnsupportedOperationException());
    }

    @Override
    public Observable<List<Location>> getLocations() {
        return Observable.error(new UnsupportedOperationException());
    }

    @Override
    public Completable deleteLocations(List<Integer> ids) {
        return Completable.error(new UnsupportedOperationException());
    }

    /** Sends the batch with its own token and emits the ids the server took. */
    @Override
    public Observable<List<Integer>> saveLocationsCompact(LocationTrackingRequest data) {
        // The batch's own token is set as the header; a null one leaves the interceptor to add the
        // signed-in user's.
        return api.saveLocations(data.getToken(), data);
    }
}
