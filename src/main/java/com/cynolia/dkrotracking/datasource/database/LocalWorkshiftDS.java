/*
 * Stores a current WorkShift per user through Realm, with each operation running when subscribed.
 * Saving first deletes every shift with the same userId and then stores the new one, both inside a
 * single transaction. Reads take the first shift for a userId and return detached copies;
 * getWorkShift completes without an item when none exists, and hasWorkShift maps presence to a
 * Boolean. clearTable removes the shifts of all users.
 */
package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.model.WorkShift;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.Realm;

public class LocalWorkshiftDS {

    public Observable<WorkShift> saveWorkShift(WorkShift workShift){
        return Observable.create(emmiter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(instance -> {
                    // Delete and insert share one transaction, so other readers never see this
                    // user with both the old and new shift, or with neither.
                    instance.where(WorkShift.class).equalTo("userId", workShift.getUserId())
                            .findAll()
                            .deleteAllFromRealm();
                    instance.copyToRealm(workShift);
                });
            }

            emmiter.onNext(workShift);
            emmiter.onComplete();
        });
    }

    public Observable<WorkShift> getWorkShift(final long userId){
        return Observable.create(emitter -> {
            WorkShift workShift = null;
            try (Realm realm = Realm.getDefaultInstance()) {
                WorkShift storedShift = realm.where(WorkShift.class).equalTo("userId", userId).findFirst();
                if (storedShift!=null)
                    workShift = realm.copyFromRealm(storedShift);
            }

            // When no shift is stored the Observable completes without calling onNext, so
            // subscribers see completion with no item.
            if (workShift!=null)
                emitter.onNext(workShift);
            emitter.onComplete();
        });
    }

    public Single<Boolean> hasWorkShift(final long userId){
        return Single.create(emitter -> {
            WorkShift workShift = null;
            try (Realm realm = Realm.getDefaultInstance()) {
                WorkShift storedShift = realm.where(WorkShift.class).equalTo("userId", userId).findFirst();
                if (storedShift!=null)
                    workShift = realm.copyFromRealm(storedShift);
            }

            // Emits true only when a shift for this userId was found; an absent user gives false
            // rather than an error.
            emitter.onSuccess(workShift != null);
        });
    }

    public Completable clearTable() {
        return Completable.create(emitter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(instance -> {
                    instance.where(WorkShift.class)
                            .findAll()
                            .deleteAllFromRealm();
                });
            }
            emitter.onComplete();
        });
    }
}
