/*
 * Records time-tracking entries locally and queues each one for sync. It answers the current state
 * from the last entry and sums the worked time of the current journey. Recording a journey end
 * clears the local entries after that entry has been queued.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.constant.TimeTrackingType;
import com.cynolia.dkrotracking.datasource.database.LocalTimeTrackingDS;
import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.helper.SyncDataCreator;
import com.cynolia.dkrotracking.model.TimeTrack;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

public class TimeTrackingManager {

    private QueueSyncManager syncManager = new QueueSyncManager();
    private LocalTimeTrackingDS localTimeTrackingDS = new LocalTimeTrackingDS();

    /**
     * Any error while reading the last entry yields JOURNEY_END, so the state then counts as no
     * journey running.
     */
    public Single<Integer> getLastState() {
        return this.localTimeTrackingDS
                .getLastTimeTrack()
                .map(entry -> entry.getType())
                .onErrorReturnItem(TimeTrackingType.JOURNEY_END);
    }

    /**
     * Tracking means the last entry is JOURNEY_START or ENTER_MARK; an error while reading counts
     * as not tracking.
     */
    public Single<Boolean> isTrackingTime() {
        return this.localTimeTrackingDS
                .getLastTimeTrack()
                .map(entry -> entry.getType() == TimeTrackingType.JOURNEY_START || entry.getType() == TimeTrackingType.ENTER_MARK)
                .onErrorReturnItem(false);
    }

    /**
     * Saves locally, queues the saved entry for sync, and only then clears the table on a journey
     * end. If the save or the queueing fails, the table is not cleared.
     */
    public Completable markTime(int state) {
        TimeTrack trackedTime = new TimeTrack();
        trackedTime.setTimestamp(new Date());
        trackedTime.setType(state);
        return this.localTimeTrackingDS
                .saveNewTimeTrack(trackedTime)
                .flatMapCompletable(entry -> this.syncManager
                        .saveSyncData(SyncDataCreator.createSyncDataFrom(entry))
                        .ignoreElements())
                .andThen(deleteDataIfJourneyEnd(state));
    }

    private CompletableSource deleteDataIfJourneyEnd(int state) {
        if (state == TimeTrackingType.JOURNEY_END) {
            return this.localTimeTrackingDS.clearTable();
        }

        return Completable.complete();
    }

    public Single<List<TimeTrack>> getJourneyWorkLog() {
        return localTimeTrackingDS.getJourney();
    }

    /**
     * buffer(2) pairs the entries in order: entries at 8:00, 12:00 and 13:00 give (8:00, 12:00)
     * and (13:00). Each pair adds the difference between its timestamps. A trailing single entry
     * uses getDiff against null. An empty journey emits no pairs, so the sum stays 0.
     */
    public Single<Long> getWorkLogSum() {
        return localTimeTrackingDS
                .getJourney().toObservable()
                .flatMapIterable(entries -> entries)
                .buffer(2)
                .map(timeTracks -> {
                    if (timeTracks.size() > 1) {
                        TimeTrack firstTrack = timeTracks.get(0);
                        TimeTrack secondTrack = timeTracks.get(1);
                        return DateHelper.getDiff(firstTrack.getTimestamp(), secondTrack.getTimestamp());
                    }
                    return DateHelper.getDiff(timeTracks.get(0).getTimestamp(), null);
                })
                .reduce((long)0, (total, diff) -> total + diff);
    }
}
