/*
 * Buffers tracked locations in the default Realm and reads them back grouped by user. Saving
 * stamps each location with the current time and upserts it; reading emits one list per run of
 * equal user ids; deleting removes rows by integer id; two helpers set or clear the userToken
 * stored on rows. Each implemented method opens and closes its own Realm inside the Rx source, so
 * work starts at subscription.
 */
package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.datasource.LocationTrackDS;
import com.cynolia.dkrotracking.model.Location;
import com.cynolia.dkrotracking.model.request.LocationTrackingRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalLocationTrackDS implements LocationTrackDS {

    @Override
    public Observable saveLocation(Location data) {

        return Observable.create(emitter -> {
            // The stored date is the time of subscription, not of the call, and it overwrites any
            // date already set on the object.
            data.setDate(new Date());

            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(data));
            }
            emitter.onComplete();
        });
    }


    @Override
    public Observable saveLocations(List<Location> data) {
        return null;
    }

    @Override
    public Observable<List<Location>> getLocations() {
        return Observable.create(emitter -> {

            List<Location> currentBatch = new ArrayList<>();

            try(Realm realm = Realm.getDefaultInstance()) {
                // Rows are detached with copyFromRealm so the emitted lists stay readable after
                // the Realm closes.
                List<Location> locations = realm.copyFromRealm(realm.where(Location.class).findAll().sort("userId").sort("date", Sort.ASCENDING));

                // Emits one batch per consecutive run of the same user id
                long currentUserId = -1;
                // Batches are cut whenever the user id differs from the previous row, so they
                // follow the final sort order: rows of users 3, 3, 5, 3 give batches [3,3], [5]
                // and [3].
                for(Location location : locations) {
                    if(location.getUserId() == currentUserId) {
                        currentBatch.add(location);
                    } else {
                        if(currentBatch.size()> 0) {
                            emitter.onNext(currentBatch);
                        }
                        currentBatch=new ArrayList<>();
                        currentUserId = location.getUserId();
                        currentBatch.add(location);
                    }
                }
            }
            // The last batch is emitted after the loop; with no stored rows this is a single empty
            // list.
            emitter.onNext(currentBatch);
            emitter.onComplete();
        });
    }

    @Override
    public Completable deleteLocations(List<Integer> ids) {
        return Completable.create(emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> {
                    // The integer ids are matched with an in query and the rows are removed in one
                    // transaction.
                    RealmResults<Location> toDelete = realm1.where(Location.class)
                            .in("id", ids.toArray(new Integer[ids.size()]))
                            .findAll();
                    toDelete.deleteAllFromRealm();
                });
            }
            emitter.onComplete();
        });
    }

    @Override
    public Observable saveLocationsCompact(LocationTrackingRequest data) {
        return null;
    }


    /**
     * Writes the token onto every stored location of userId in one transaction.
     */
    public Completable updateTokenWhereUserId(long userId, String token) {
        return Completable.create(emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> {
                    RealmResults<Location> locations = realm1.where(Location.class)
                                    .equalTo("userId", userId)
                                    .findAll();
                    for(Location l : locations) {
                        l.setUserToken(token);
                    }
                });

            }
            emitter.onComplete();
        });
    }


    /**
     * Clears userToken on every location holding exactly this token and leaves their other fields
     * unchanged.
     */
    public Completable updateTokenToNullWhereTokenIs(String token) {
        return Completable.create(emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> {
                    RealmResults<Location> locations = realm1.where(Location.class)
                            .equalTo("userToken", token)
                            .findAll();
                    for(Location l : locations) {
                        l.setUserToken(null);
                    }
                });

            }
            emitter.onComplete();
        });
    }

}
