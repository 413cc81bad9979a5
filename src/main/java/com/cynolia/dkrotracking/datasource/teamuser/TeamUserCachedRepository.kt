/*
 * Serves the team from TeamUserPreferences while it is fresh and not empty. Otherwise it asks the
 * wrapped repository, then saves that answer before passing it to the callback.
 */
package com.cynolia.dkrotracking.datasource.teamuser

import android.util.Log

import com.cynolia.dkrotracking.helper.teamuser.TeamUserPreferences

import java.util.Date
import java.util.concurrent.TimeUnit

/** Horas */
private const val CACHE_EXPIRATION_INTERVAL = 2

class TeamUserCachedRepository(private val remoteRepository: TeamUserRepository,
                               private val userPreferences: TeamUserPreferences) : TeamUserRepository {

    override fun getTeamFromUser(callback: (List<TeamUser>) -> Unit) {
        if (validCache()) {
            Log.i("TEAM_USER", "Pegou do cache!")
            callback(userPreferences.load())
        } else {
            remoteRepository.getTeamFromUser({ teamUsers ->
                Log.i("TEAM_USER", "Bateu no remoto!")
                userPreferences.save(teamUsers)
                callback(teamUsers)
            })
        }
    }

    private fun validCache(): Boolean {
        // An empty saved list always forces a remote call, even inside the interval.
        return intervalCacheValid() && userPreferences.load().isNotEmpty()
    }

    private fun intervalCacheValid(): Boolean {
        val date = userPreferences.lastUpdateDate()
        val millis = Date().time - date.time
        // convert truncates, so 1h59m gives 1 and is still valid, while 2h00m gives 2 and expires.
        val hours = TimeUnit.HOURS.convert(millis, TimeUnit.MILLISECONDS)
        return hours < CACHE_EXPIRATION_INTERVAL
    }
}
