/*
 * Persists TaskQueueData rows keyed by taskId in Realm. Unlike the other data sources here,
 * addData and deleteByTaskId do their Realm work as soon as they are called and return an already
 * completed Completable, and findDataByTaskId queries immediately and replays the detached copies
 * to each subscriber.
 */
package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.model.TaskQueueData;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.Realm;

import java.util.List;

public class TaskQueueDS {
    public Completable addData(final TaskQueueData data) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(instance -> {
                instance.copyToRealm(data);
            });
        }
        return Completable.complete();
    }

    public Observable<TaskQueueData> findDataByTaskId(final long taskId) {
        Realm realm = Realm.getDefaultInstance();

        // Copied before close so the emitted items stay readable; a taskId with no rows gives an
        // Observable that completes with no items.
        List<TaskQueueData> dataList = realm.copyFromRealm(realm.where(TaskQueueData.class)
                .equalTo("taskId", taskId).findAll());

        realm.close();

        return Observable.fromIterable(dataList);
    }

    public Completable deleteByTaskId(final long taskId) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.where(TaskQueueData.class).equalTo("taskId", taskId).findAll().deleteAllFromRealm();
        });
        realm.close();

        return Completable.complete();
    }
}
