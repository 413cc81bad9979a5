/*
 * Fetches the team through a Retrofit-created TeamUserAPIService. The request runs on the IO
 * scheduler, and the callback runs on the Android main thread.
 */
package com.cynolia.dkrotracking.datasource.teamuser

import com.cynolia.dkrotracking.datasource.network.APIService.TeamUserAPIService
import com.cynolia.dkrotracking.datasource.network.RetrofitProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TeamUserRemoteRepository() : TeamUserRepository {

    private var teamUserAPIService : TeamUserAPIService

    init {
        this.teamUserAPIService = RetrofitProvider.get().create(TeamUserAPIService::class.java)
    }

    /**
     * Failures reach the callback as an empty list. The cached repository saves that list too, but
     * then treats it as having no cache.
     */
    override fun getTeamFromUser(callback: (List<TeamUser>) -> Unit) {
        teamUserAPIService.getTeamFromUser()
                .doOnSubscribe { }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback(it)
                }, {
                    // On error, deliver an empty team
                    callback(emptyList())
                })
    }

}
