package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.model.POI;

import io.reactivex.Completable;
import io.realm.Realm;

/**
 * Local POI datasource
 */

public class LocalPOIDS {

    /**
     * Returns the first POI with this id, or creates a managed POI with this id as primary key
     * when none exists; the Realm instance is closed before the object is returned.
     */
    public POI findOrCreate(long id) {
        POI poi;
        try(Realm realm = Realm.getDefaultInstance()) {
            poi = realm.where(POI.class).equalTo("id", id).findFirst();
            if (poi == null) {
                // Realm only allows createObject inside a write transaction, and none is opened
                // here.
                poi = realm.createObject(POI.class, id);
            }
        }
        return poi;
    }

    public Completable updatePOI(final POI poi) {
        // The completion signal follows the write, so subscribers only see onComplete after the
        // stored POI's in/out flag is set.
        return Completable.create( emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(localRealm -> {
                    for (POI stored : localRealm.where(POI.class).equalTo("id", poi.getId()).findAll()) {
                        stored.setIn(poi.isIn());
                    }
                });
            }
            emitter.onComplete();
        });
    }
}
