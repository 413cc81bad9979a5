/*
 * Records, per calendar day, when the schedule for that day was last synced, keyed by the epoch
 * milliseconds of the day's midnight. updateSyncTimeForDate writes one timestamp under the keys of
 * the given day and the following day. getSyncTimeForDate reads it back by building the same
 * midnight key, so any time of day finds its day's record.
 */
package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.model.ScheduleSyncTime;

import io.reactivex.Completable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Track the last time a day in the schedule has been synced
 */

public class LocalScheduleSyncTimeDS {

    public void updateSyncTimeForDate(Date date, Date updatedAt) {
        List<Long> dates = getDateKeysStartingAt(date);
        //the sync time is stored for the given day and the day after
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction( localRealm -> {
                for (Long dateKey : dates) {
                    ScheduleSyncTime syncTime = realm.where(ScheduleSyncTime.class).equalTo("date", dateKey).findFirst();
                    // A day without a record gets a new one, and an existing record is overwritten
                    // by primary key through copyToRealmOrUpdate.
                    if (syncTime == null) {
                        syncTime = new ScheduleSyncTime();
                        syncTime.setDate(dateKey);
                    }
                    syncTime.setUpdatedAt(updatedAt);
                    realm.copyToRealmOrUpdate(syncTime);
                }
            });
        }
    }

    private List<Long> getDateKeysStartingAt(Date date) {
        List<Long> dates = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // For a date at 15:30, i = 0 gives that day's midnight and i = 1 gives the next day's
            // midnight, both in epoch milliseconds.
            dates.add(DateHelper.getDateAtMidnight(DateHelper.getDateWithAddedTime(date, i, Calendar.DATE)).getTime());
        }
        return dates;
    }

    public ScheduleSyncTime getSyncTimeForDate(Date date) {
        long key = DateHelper.getDateAtMidnight(date).getTime();
        try(Realm realm = Realm.getDefaultInstance()) {
            ScheduleSyncTime foundSyncTime = realm.where(ScheduleSyncTime.class).equalTo("date", key).findFirst();
            // An unmanaged copy is returned so it survives closing the Realm. Null means no record
            // exists for that day.
            if (foundSyncTime != null) return realm.copyFromRealm(foundSyncTime);
            else return null;
        }
    }

    /**
     * Deletes every sync time record, whatever its day.
     */
    public Completable clearTable() {
        return Completable.create(emitter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(localRealm -> {
                    RealmResults<ScheduleSyncTime> realmResults = localRealm.where(ScheduleSyncTime.class)
                            .findAll();
                    realmResults.deleteAllFromRealm();
                });
            }
            emitter.onComplete();
        });
    }
}
