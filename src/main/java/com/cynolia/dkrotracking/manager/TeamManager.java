/*
 * Fetches the team by delegating to a RemoteTeamDS held as a TeamDS, with no caching or
 * transformation.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.datasource.TeamDS;
import com.cynolia.dkrotracking.datasource.network.RemoteTeamDS;
import com.cynolia.dkrotracking.model.Team;

import io.reactivex.Observable;

public class TeamManager {
    TeamDS remoteTeamDS = new RemoteTeamDS();

    public Observable<Team> getTeam() {
        return this.remoteTeamDS.getTeam();
    }
}
