/*
 * Retrofit interface whose GET to GetTeamDeep emits the user's team as one list.
 */
package com.cynolia.dkrotracking.datasource.network.APIService

import com.cynolia.dkrotracking.datasource.teamuser.TeamUser

import io.reactivex.Single

import retrofit2.http.GET

interface TeamUserAPIService {

    @GET("GetTeamDeep")
    fun getTeamFromUser() : Single<List<TeamUser>>

}
