/*
 * Refreshes user data from the remote source. It saves the work shift locally when the response
 * has one, then writes the permissions, feature toggles and current build into SessionHelper. It
 * completes when all of these are done.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.datasource.database.LocalWorkshiftDS;
import com.cynolia.dkrotracking.datasource.network.RemoteUserRefreshDS;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.response.LoginResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class UserRefreshDataManager {

    private RemoteUserRefreshDS remoteUserRefreshDS = new RemoteUserRefreshDS();
    private LocalWorkshiftDS localWorkshiftDS = new LocalWorkshiftDS();

    public Completable updateData() {
        // The map is used only for its session writes, which happen after the work-shift save
        // completes. A failed fetch or save skips them.
        return this.remoteUserRefreshDS.getUserData()
                .flatMapObservable(loginResponse -> updateWorkShift(loginResponse))
                .map(loginResponse -> {
                    SessionHelper.setUserPermissions(loginResponse.getPermissions());
                    SessionHelper.saveFeatureToggles(loginResponse.getFeatureToggles());
                    SessionHelper.saveCurrentBuildVersion(loginResponse.getCurrentBuild());
                    return loginResponse;
                })
                .ignoreElements();
    }

    /**
     * Passes the same response on after the save, so the session updates still receive it. A
     * response without a work shift passes straight through.
     */
    private ObservableSource<LoginResponse> updateWorkShift(LoginResponse loginResponse) {
        if (loginResponse.getWorkshift() != null) {
            return this.localWorkshiftDS.saveWorkShift(loginResponse.getWorkshift())
                    .ignoreElements()
                    .andThen(Observable.just(loginResponse));
        }

        return Observable.just(loginResponse);
    }
}
