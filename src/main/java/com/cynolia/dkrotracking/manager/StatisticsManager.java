/*
 * Serves user statistics local-first, calling the remote source when the local copy is missing,
 * stale or a sync is forced. Remote results are stored locally before they are emitted, and a
 * remote failure falls back to the stored statistics.
 */
package com.cynolia.dkrotracking.manager;

import android.util.Log;

import com.cynolia.dkrotracking.datasource.database.LocalUserStatisticsDS;
import com.cynolia.dkrotracking.datasource.network.RemoteStatisticsDS;
import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.model.UserStatistics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class StatisticsManager {

    private RemoteStatisticsDS remoteStatisticsDS = new RemoteStatisticsDS();
    private LocalUserStatisticsDS localUserStatisticsDS = new LocalUserStatisticsDS();

    /**
     * True when the statistics were never synced or the last sync is more than one hour before
     * now.
     */
    private boolean shouldSync(UserStatistics userStatistics) {
        Date lastSync = userStatistics.getLastSync();
        if (lastSync == null || lastSync.before(DateHelper.getHoursBeforeNow(1))) {
            return true;
        }

        return false;
    }

    public Observable<UserStatistics> getStatisticsForUser(long userId, boolean forceSync) {
        // On a remote error the failure is logged and the stored statistics are read instead.
        Observable<UserStatistics> remoteSource = this.remoteStatisticsDS
                .getStatistics(userId)
                .flatMap(userStatistics -> this.localUserStatisticsDS.createOrUpdateUserStatistics(userStatistics))
                .doOnError(throwable -> Log.d("asd", throwable.getMessage()))
                .onErrorResumeNext(this.localUserStatisticsDS.getUserStatistics(userId));

        // Reads locally on the io scheduler. The filter keeps a cached value only if it is fresh
        // and forceSync is false; otherwise the second switchIfEmpty calls remote. For example, a
        // sync 30 minutes ago gives the cached value, but with forceSync it goes to remote. A
        // remote result used because local was empty also passes the filter, so it can trigger a
        // second remote call.
        return this.localUserStatisticsDS
                .getUserStatistics(userId)
                .subscribeOn(Schedulers.io())
                .switchIfEmpty(remoteSource)
                .filter(userStatistics -> {
                    if (shouldSync(userStatistics)) {
                        return false;
                    }
                    return !forceSync;
                })
                .switchIfEmpty(remoteSource)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
