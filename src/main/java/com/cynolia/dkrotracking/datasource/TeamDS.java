/*
 * Defines a single operation that emits the current team asynchronously.
 */
package com.cynolia.dkrotracking.datasource;

import com.cynolia.dkrotracking.model.Team;

import io.reactivex.Observable;

public interface TeamDS {

    Observable<Team> getTeam();

}
