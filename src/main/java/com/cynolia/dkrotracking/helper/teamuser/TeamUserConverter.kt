/*
 * Maps team users, in list order, to grid options and to options, each carrying the user's id and
 * display name and filling the other fields with fixed zero or null values. An empty input list
 * yields an empty list.
 */
package com.cynolia.dkrotracking.helper.teamuser

import com.cynolia.dkrotracking.datasource.teamuser.TeamUser
import com.cynolia.dkrotracking.formsync.models.GridOption
import com.cynolia.dkrotracking.formsync.models.Option

object TeamUserConverter {

    @JvmStatic
    fun convertToGridOptions(teamUsers: List<TeamUser>): List<GridOption> {
        return teamUsers.map { user ->
            GridOption(
                user.userId,
                user.userDisplayName,
                0,
                .0
            )
        }
    }

    @JvmStatic
    fun convertToOption(teamUsers: List<TeamUser>): List<Option> {
        return teamUsers.map { user ->
            Option(
                user.userId,
                user.userDisplayName,
                0,
                null,
                .0
            )
        }
    }
}
