/*
 * Wraps Realm reads and writes of TimeTrack records in RxJava sources, each opening the default
 * Realm instance in try-with-resources so it is closed when the work ends. Because every method
 * builds its source with create, nothing touches the database until a subscriber subscribes.
 * Writes run inside executeTransaction, while reads sort by the timestamp field and hand back
 * detached copies from copyFromRealm, which stay usable after the instance closes.
 */
package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.datasource.database.exception.NoDataFoundException;
import com.cynolia.dkrotracking.model.TimeTrack;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class LocalTimeTrackingDS {

    public Observable<TimeTrack> saveNewTimeTrack(final TimeTrack newTimeTrack){
        return Observable.create(emmiter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(instance -> {
                    // copyToRealm stores a managed copy, but the item emitted afterwards is the
                    // caller's own unmanaged object, not the stored one.
                    instance.copyToRealm(newTimeTrack);
                });
            }catch (Exception e){
                emmiter.onError(e);
            }
            emmiter.onNext(newTimeTrack);
            emmiter.onComplete();
        });
    }

    public CompletableSource clearTable() {
        return Completable.create(emitter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(instance -> {
                    // Deletes every TimeTrack row in one transaction, whatever user or journey it
                    // belongs to.
                    instance.where(TimeTrack.class)
                            .findAll()
                            .deleteAllFromRealm();
                });
            }catch (Exception e){
                emitter.onError(e);
            }
            emitter.onComplete();
        });
    }

    /**
     * Emits the newest track, or fails with {@link NoDataFoundException} when there is no track.
     */

    public Single<TimeTrack> getLastTimeTrack() {
        return Single.create(emitter -> {
            TimeTrack lastTracker = null;
            try (Realm realm = Realm.getDefaultInstance()) {
                // The sort is ascending, so the last element has the largest timestamp; with
                // tracks stamped 100, 250 and 180 the result is the one at 250.
                RealmResults<TimeTrack> results = realm.where(TimeTrack.class).sort("timestamp")
                        .findAll();
                if (results.size()>0)
                    lastTracker = results.last();
                // The copy is made while the Realm is still open, because a managed object cannot
                // be read once its instance is closed.
                if (lastTracker!=null)
                    lastTracker = realm.copyFromRealm(lastTracker);
            }
            if (lastTracker!=null)
                emitter.onSuccess(lastTracker);
            else
                emitter.onError(new NoDataFoundException());
        });
    }

    public Single<List<TimeTrack>> getJourney() {
        return Single.create(emitter -> {
            List<TimeTrack> timeTracks;
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<TimeTrack> results = realm.where(TimeTrack.class).sort("timestamp")
                        .findAll();
                // An empty table yields an empty list and success, unlike getLastTimeTrack, which
                // fails when there are no rows.
                timeTracks = results != null ? realm.copyFromRealm(results) : null;
            }
            emitter.onSuccess(timeTracks);
        });
    }

    public Observable<List<TimeTrack>> saveTimeTrackList(final List<TimeTrack> timeTracks){
        return Observable.create(emmiter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(instance -> {
                    // All items are written in one transaction, so if any copy throws, the
                    // transaction is cancelled and none of the list is stored.
                    instance.copyToRealm(timeTracks);
                });
            }catch (Exception e){
                emmiter.onError(e);
            }
            emmiter.onNext(timeTracks);
            emmiter.onComplete();
        });
    }
}
