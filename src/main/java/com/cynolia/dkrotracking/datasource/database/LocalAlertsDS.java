/*
 * Keeps alerts in the default Realm: saving upserts a list and echoes it back, reading copies
 * every stored alert into plain objects, and clearing deletes them all. Each operation opens and
 * closes its own Realm only when subscribed.
 */
package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.datasource.AlertDS;
import com.cynolia.dkrotracking.model.Alert;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class LocalAlertsDS implements AlertDS {

    @Override
    public Observable<List<Alert>> saveAlerts(List<Alert> data) {
        return Observable.create(emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                // Alerts are upserted by primary key, and the list emitted afterwards is the same
                // list that was passed in, not the managed copies.
                realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(data));
            }
            emitter.onNext(data);
            emitter.onComplete();
        });
    }

    @Override
    public Observable<List<Alert>> getAlerts() {
        return Observable.create(emitter -> {
            List<Alert> data;
            try(Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Alert> results = realm.where(Alert.class).findAll();
                // copyFromRealm detaches the alerts so the emitted list stays usable after the
                // Realm is closed by the try block.
                data = realm.copyFromRealm(results);
            }
            emitter.onNext(data);
            emitter.onComplete();
        });
    }

    public Completable clearTable() {
        return Completable.create(emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 ->
                    realm1.where(Alert.class)
                            .findAll()
                            .deleteAllFromRealm()
                );
            }
            emitter.onComplete();
        });
    }

    @Override
    public Observable<List<Alert>> loadAlerts(String date) {
        return null;
    }


}
