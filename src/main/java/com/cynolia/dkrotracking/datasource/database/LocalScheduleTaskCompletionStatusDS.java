/*
 * Reads and stores the completion status record of a schedule task, looked up by task id. Both
 * methods wrap their work in Observables that emit a single status and then complete.
 */
package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus;

import io.reactivex.Observable;
import io.realm.Realm;

/**
 * Local schedule task completion datasource
 */

public class LocalScheduleTaskCompletionStatusDS {

    /**
     * Get the completion status for a schedule task
     */
    public Observable<ScheduleTaskCompletionStatus> getScheduleTaskCompletionStatus(ScheduleTask task) {
        return Observable.create( emitter -> {
            // When no record is stored for the task, a fresh default-constructed status is emitted
            // instead of nothing.
            ScheduleTaskCompletionStatus completionStatus = new ScheduleTaskCompletionStatus();
            try(Realm realm = Realm.getDefaultInstance()) {
                ScheduleTaskCompletionStatus realmCompletionStatus = realm.where(ScheduleTaskCompletionStatus.class)
                        .equalTo("taskId", task.getId())
                        .findFirst();
                if (realmCompletionStatus != null) {
                    completionStatus = realm.copyFromRealm(realmCompletionStatus);
                }
            }

            emitter.onNext(completionStatus);
            emitter.onComplete();
        });
    }

    /**
     * Update the completion status for a task
     */
    public Observable<ScheduleTaskCompletionStatus> updateScheduleTaskCompletionStatus(ScheduleTaskCompletionStatus completionStatus) {
        return Observable.create( emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(localRealm -> {
                    ScheduleTask task = realm.where(ScheduleTask.class)
                            .equalTo("id", completionStatus.getTaskId())
                            .findFirst();
                    // The first save links the stored status to the task. Later saves update the
                    // stored record by primary key, and the task's existing link is reused.
                    if (task.getCompletionStatus() == null) {
                        task.setCompletionStatus(realm.copyToRealmOrUpdate(completionStatus));
                    } else {
                        realm.copyToRealmOrUpdate(completionStatus);
                    }
                });
            }
            // The object passed in is emitted, not the managed copy written to Realm.
            emitter.onNext(completionStatus);
            emitter.onComplete();
        });
    }
}
