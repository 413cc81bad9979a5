/*
 * Caches the team user list in private shared preferences as one JSON string, together with the
 * time of the last save. save and clear always write both keys together through apply, which
 * commits asynchronously. load parses the JSON back into users, and getTeamUserBy searches that
 * parsed list.
 */
package com.cynolia.dkrotracking.helper.teamuser

import android.content.Context
import com.cynolia.dkrotracking.datasource.teamuser.TeamUser
import com.cynolia.dkrotracking.helper.JsonHelper
import java.util.Date

class TeamUserPreferences(private val context: Context) {

    fun save(users: List<TeamUser>) {
        val jsonUsers =
            JsonHelper.gsonNewInstance().toJson(users)
        context.getSharedPreferences(TEAM_USER_PREFERENCES, Context.MODE_PRIVATE)
            .edit()
            .putString(TEAM_USER_LIST_KEY, jsonUsers)
            .putLong(TEAM_USER_LAST_UPDATE_DATE_KEY, Date().time)
            .apply()
    }

    /**
     * Gives the epoch start (time 0) if nothing has been saved yet or clear has run.
     */
    fun lastUpdateDate(): Date {
        val milliseconds =
            context.getSharedPreferences(TEAM_USER_PREFERENCES, Context.MODE_PRIVATE)
                .getLong(TEAM_USER_LAST_UPDATE_DATE_KEY, 0)
        return Date(milliseconds)
    }

    fun load(): List<TeamUser> {
        val jsonList = context.getSharedPreferences(TEAM_USER_PREFERENCES, Context.MODE_PRIVATE)
            .getString(TEAM_USER_LIST_KEY, "")

        // A missing key and the blank string written by clear both yield an empty list.
        return if (jsonList.isNullOrEmpty())
            listOf()
        else
            JsonHelper.getList(jsonList, TeamUser::class.java)
    }

    /**
     * Reads and parses the whole list on every call and returns the first match, or null if there
     * is none.
     */
    fun getTeamUserBy(id: Long): TeamUser? =
            load().find { it.userId == id }

    fun clear() {
        context.getSharedPreferences(TEAM_USER_PREFERENCES, Context.MODE_PRIVATE)
            .edit()
            .putString(TEAM_USER_LIST_KEY, "")
            .putLong(TEAM_USER_LAST_UPDATE_DATE_KEY, 0)
            .apply()
    }
}
