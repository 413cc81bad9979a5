/*
 * Keeps a local queue of SyncData records waiting to be sent to the server. saveSyncData adds a
 * record unless one with identical json is already queued. getDataToSync hands out copies of every
 * queued record one at a time, and deleteSynchronizedData removes records by guid.
 * updateTokenWhereUserId rewrites the user token on all of one user's queued records.
 */
package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.model.SyncData;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Local sync data datasource
 * handles different types of data we need to synchronize with the server later on
 */

public class LocalSyncDataDS {

    /**
     * Saves syncData to realm unless data with the same json is already stored
     * @return guid of saved SyncData
     */
    public Observable<String> saveSyncData(final SyncData syncData) {
        return Observable.create( emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                // Duplicates are detected by exact json match before any write. The guid emitted
                // afterwards is that of the object passed in, whether or not it was written.
                RealmResults<SyncData> results = realm.where(SyncData.class)
                        .equalTo("json", syncData.getJson())
                        .findAll();

                if (results.isEmpty())
                    realm.executeTransaction(localRealm -> {
                        localRealm.copyToRealmOrUpdate(syncData);
                    });
            }
            emitter.onNext(syncData.getGuid());
            emitter.onComplete();
        });
    }

    /**
     * Check for empty database
     */
    public boolean hasDataToSync() {
        boolean hasData;
        try(Realm realm = Realm.getDefaultInstance()) {
            // Runs synchronously on the calling thread, unlike the Rx-wrapped methods.
            hasData = !realm.where(SyncData.class).findAll().isEmpty();
        }
        return hasData;
    }

    public Observable<SyncData> getDataToSync() {
        // The query and copy run when this method is called, not on subscription, so the
        // Observable emits the records that existed at that moment.
        List<SyncData> syncData = new ArrayList<>();
        try(Realm realm = Realm.getDefaultInstance()) {
            RealmResults<SyncData> syncDatas = realm.where(SyncData.class).findAll();
            if (syncDatas != null)
                syncData = realm.copyFromRealm(syncDatas);
        }
        return Observable.fromIterable(syncData);
    }

    public Completable deleteSynchronizedData(String syncGuid) {
        return Completable.create( emitter -> {
            // A null guid deletes nothing, and a guid matching several records deletes all of
            // them.
            if (syncGuid != null) {
                try(Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(localRealm -> {
                        RealmResults<SyncData> results = localRealm.where(SyncData.class)
                                .equalTo("guid", syncGuid)
                                .findAll();
                        results.deleteAllFromRealm();
                    });
                }
            }
            emitter.onComplete();
        });
    }

    public Completable updateTokenWhereUserId(final long userId, final String token) {
        return Completable.create(emitter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction((localRealm) -> {
                    RealmResults<SyncData> syncDataRealmResults = localRealm
                            .where(SyncData.class)
                            .equalTo("userId", userId)
                            .findAll();
                    // Every queued record of the user gets the new token, so records sent later
                    // carry it.
                    for (SyncData syncData : syncDataRealmResults){
                        syncData.setUserToken(token);
                    }
                });
            }
            emitter.onComplete();
        });
    }

}
