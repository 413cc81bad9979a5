/*
 * Defines the callback-based team lookup and two factories: a mock with fixed users, and a
 * preferences-backed cache in front of the remote API.
 */
package com.cynolia.dkrotracking.datasource.teamuser

import android.content.Context

import com.cynolia.dkrotracking.helper.teamuser.TeamUserPreferences

interface TeamUserRepository {
    fun getTeamFromUser(callback: (List<TeamUser>) -> Unit)

    companion object {
        @JvmStatic
        fun createMock(): TeamUserRepository {
            return TeamUserMockRepository()
        }
        @JvmStatic
        fun createWithCache(context : Context): TeamUserRepository {
            return TeamUserCachedRepository(TeamUserRemoteRepository(), TeamUserPreferences(context))
        }
    }
}
