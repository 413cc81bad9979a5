/*
 * Fetches a user's tasks for one calendar day and downloads task files through the app API. The
 * given day becomes a request window, and RetrofitProvider.init must run before this class is
 * built.
 */
package com.cynolia.dkrotracking.datasource.network;

import com.cynolia.dkrotracking.datasource.network.APIService.AppAPIService;
import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.model.File;
import com.cynolia.dkrotracking.model.request.ScheduleRequest;
import com.cynolia.dkrotracking.model.response.ScheduleResponse;

import java.util.Date;

import io.reactivex.Observable;
import io.reactivex.Single;

public class RemoteScheduleDS {

    private final AppAPIService api = RetrofitProvider.get().create(AppAPIService.class);

    /** The tasks of the user's day that changed since lastSyncTimestamp (null: all of them). */
    public Single<ScheduleResponse> getTasks(long userId, Date date, Date lastSyncTimestamp) {
        // The time of day in date is ignored: 5 March 14:30 asks for 5 March 00:00:00.000 through
        // 23:59:59.999, in the device time zone.
        return api.getTasks(new ScheduleRequest()
                .setUserId(userId)
                .setStartTimestamp(DateHelper.getDateAtMidnight(date))
                .setEndTimestamp(DateHelper.getDateAsLastTimeOfDay(date))
                .setLastSyncTimestamp(lastSyncTimestamp));
    }

    /**
     * Emits the file record the server returns for the given task file id.
     */
    public Observable<File> downloadFile(long taskFileId) {
        return api.downloadFile(taskFileId);
    }
}
