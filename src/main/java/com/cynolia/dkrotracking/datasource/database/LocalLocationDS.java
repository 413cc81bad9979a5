/*
 * Reads and writes TaskLocation rows keyed by id in the default Realm: one method returns the
 * existing row or creates one with that id, the other upserts a given location when subscribed.
 */
package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.model.TaskLocation;

import io.reactivex.Completable;
import io.realm.Realm;

public class LocalLocationDS {

    public LocalLocationDS() {

    }

    public TaskLocation findOrCreate(long id) {

        try(Realm realm = Realm.getDefaultInstance()) {
            TaskLocation result = realm.where(TaskLocation.class)
                    .equalTo("id", id)
                    .findFirst();
            if(result == null) {
                result = realm.createObject(TaskLocation.class, id);
            }
            return result;
        }
    }


    public Completable updateLocation(TaskLocation location) {
        return Completable.create(emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                // Upsert by primary key: a location with an id that is already stored replaces the
                // stored row.
                realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(location));
            }
            emitter.onComplete();
        });
    }
}
