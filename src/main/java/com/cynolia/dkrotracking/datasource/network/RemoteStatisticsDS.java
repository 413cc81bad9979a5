/*
 * Fetches one user's statistics from the app API by user id and returns them unchanged.
 * RetrofitProvider.init must run before this class is built.
 */
package com.cynolia.dkrotracking.datasource.network;

import com.cynolia.dkrotracking.datasource.network.APIService.AppAPIService;
import com.cynolia.dkrotracking.model.UserStatistics;

import io.reactivex.Observable;

public class RemoteStatisticsDS {

    private final AppAPIService api = RetrofitProvider.get().create(AppAPIService.class);

    public Observable<UserStatistics> getStatistics(long userId) {
        return api.getStatistics(userId);
    }
}
