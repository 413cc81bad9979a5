/*
 * Logs a user in over the network, then resets and fills local storage from the response in one
 * Observable chain. In order, it clears local tables, writes the new token into the user's sync
 * and location-track records, tags and saves the workshift (or clears that table if there is
 * none), and stores any returned time tracks. The chain then emits the same response. Because
 * every step is linked with flatMap, an error in any step ends the chain and the later steps do
 * not run.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.datasource.AuthenticationDS;
import com.cynolia.dkrotracking.datasource.database.ChatRoomDS;
import com.cynolia.dkrotracking.datasource.database.LocalAlertsDS;
import com.cynolia.dkrotracking.datasource.database.LocalGridFormDS;
import com.cynolia.dkrotracking.datasource.database.LocalLocationTrackDS;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleSyncTimeDS;
import com.cynolia.dkrotracking.datasource.database.LocalSyncDataDS;
import com.cynolia.dkrotracking.datasource.database.LocalTimeTrackingDS;
import com.cynolia.dkrotracking.datasource.database.LocalWorkshiftDS;
import com.cynolia.dkrotracking.datasource.network.NetworkAuthenticationDS;
import com.cynolia.dkrotracking.formsync.database.UpdateFormDataSource;
import com.cynolia.dkrotracking.model.User;
import com.cynolia.dkrotracking.model.response.LoginResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class AuthenticationManager {

    private AuthenticationDS authenticationDS = new NetworkAuthenticationDS();
    private LocalSyncDataDS syncDataDS = new LocalSyncDataDS();
    private LocalLocationTrackDS locationTrackDS = new LocalLocationTrackDS();
    private LocalAlertsDS localAlertsDS = new LocalAlertsDS();
    private LocalScheduleSyncTimeDS localScheduleSyncTimeDS = new LocalScheduleSyncTimeDS();
    private LocalTimeTrackingDS localTimeTrackingDS = new LocalTimeTrackingDS();
    private ChatRoomDS chatRoomDS = new ChatRoomDS();
    private LocalWorkshiftDS localWorkshiftDS = new LocalWorkshiftDS();
    private LocalScheduleDS localScheduleDS = new LocalScheduleDS();
    private LocalGridFormDS localGridFormDS = new LocalGridFormDS();

    public Observable<LoginResponse> login(User user) {
        // clearTables must run before initTimeTrackLog, because it empties the time-tracking
        // table; in the reverse order it would wipe the time tracks just saved.
        return authenticationDS
                .login(user)
                .flatMap(this::clearTables)
                .flatMap(this::updateTokens)
                .map(response -> {
                    // Copies the response's user id onto the workshift before updateWorkShift
                    // saves it, which is why this map sits between those two steps.
                    if (response.getWorkshift() != null) {
                        response.getWorkshift().setUserId(response.getUserId());
                    }

                    return response;
                })
                .flatMap(this::updateWorkShift)
                .flatMap(this::initTimeTrackLog);

    }

    private ObservableSource<LoginResponse> clearTables(LoginResponse response) {

        // Each clear starts only after the previous one completes; sync-data, location-track and
        // workshift tables are not cleared here.
        return localAlertsDS.clearTable()
                .andThen(localScheduleSyncTimeDS.clearTable())
                .andThen(localTimeTrackingDS.clearTable())
                .andThen(chatRoomDS.clearTable())
                .andThen(localScheduleDS.clearTable())
                .andThen(localGridFormDS.clearTable())
                .andThen(clearFormsTables())
                .andThen(Observable.just(response));

    }

    private Completable clearFormsTables() {

        // deleteAll runs synchronously when subscribed; an exception it throws reaches the
        // subscriber as an error.
        return Completable.create(
                emitter -> {
                    new UpdateFormDataSource().deleteAll();
                    emitter.onComplete();
                }
        );


    }

    private ObservableSource<LoginResponse> updateTokens(LoginResponse response) {
        // Both updates target rows with the response's user id; the location-track update starts
        // only after the sync-data update completes.
        return syncDataDS.updateTokenWhereUserId(response.getUserId(), response.getToken())
                .andThen(locationTrackDS.updateTokenWhereUserId(response.getUserId(), response.getToken()))
                .andThen(Observable.just(response));
    }

    private ObservableSource<LoginResponse> updateWorkShift(LoginResponse response) {
        // With no workshift in the response, the table is cleared so no workshift from an earlier
        // session remains.
        if (response.getWorkshift() != null) {
            return localWorkshiftDS.saveWorkShift(response.getWorkshift()).ignoreElements().andThen(Observable.just(response));
        }

        return localWorkshiftDS.clearTable().andThen(Observable.just(response));
    }

    private ObservableSource<LoginResponse> initTimeTrackLog(LoginResponse response) {
        if (response.getTimeTracks() != null) {
            // ignoreElements drops the save's emissions, so the response is passed on only once
            // the save completes; a null list skips saving and leaves the time-tracking table
            // empty.
            return localTimeTrackingDS.saveTimeTrackList(response.getTimeTracks()).ignoreElements().andThen(Observable.just(response));
        }

        return Observable.just(response);
    }

}
