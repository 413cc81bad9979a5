/*
 * Supplies the TeamDS team by calling the app API, with no caching. RetrofitProvider.init must run
 * before this class is built, because the API field is created at construction.
 */
package com.cynolia.dkrotracking.datasource.network;

import com.cynolia.dkrotracking.datasource.TeamDS;
import com.cynolia.dkrotracking.datasource.network.APIService.AppAPIService;
import com.cynolia.dkrotracking.model.Team;

import io.reactivex.Observable;

public class RemoteTeamDS implements TeamDS {

    private final AppAPIService api = RetrofitProvider.get().create(AppAPIService.class);

    @Override
    public Observable<Team> getTeam() {
        return api.getTeam();
    }
}
