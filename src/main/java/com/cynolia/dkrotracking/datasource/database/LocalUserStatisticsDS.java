/*
 * Stores and reads per-user statistics in Realm. createOrUpdateUserStatistics stamps lastSync and
 * upserts at call time, before any subscription, while getUserStatistics defers its lookup until
 * subscribe.
 */
package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.model.UserStatistics;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.Date;

public class LocalUserStatisticsDS {
    public Observable<UserStatistics> createOrUpdateUserStatistics(UserStatistics userStatistics){
        // The caller's object is changed in place, so the emitted item carries the new lastSync
        // too.
        userStatistics.setLastSync(new Date());

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.insertOrUpdate(userStatistics));
        }

        return Observable.just(userStatistics);
    }

    public Observable<UserStatistics> getUserStatistics(final long userId){
        return Observable.create(emmiter -> {
            UserStatistics userStatistics;
            try (Realm realm = Realm.getDefaultInstance()) {
                userStatistics = realm.where(UserStatistics.class)
                        .equalTo("userId", userId).findFirst();
                // A user with no stored row gets a new empty UserStatistics, so a subscriber
                // always receives exactly one item.
                userStatistics = userStatistics != null ? realm.copyFromRealm(userStatistics) : new UserStatistics();
            }

            emmiter.onNext(userStatistics);
            emmiter.onComplete();
        });
    }
}
