/*
 * Answers at once with ten fixed users, ids 1 to 10, each named by the same text plus its number.
 * It uses no network or storage.
 */
package com.cynolia.dkrotracking.datasource.teamuser

class TeamUserMockRepository : TeamUserRepository{
    override fun getTeamFromUser(callback: (List<TeamUser>) -> Unit) {
        val teamUsers = mapOf(
                Pair(1L, "Nome do usuário 1"),
                Pair(2L, "Nome do usuário 2"),
                Pair(3L, "Nome do usuário 3"),
                Pair(4L, "Nome do usuário 4"),
                Pair(5L, "Nome do usuário 5"),
                Pair(6L, "Nome do usuário 6"),
                Pair(7L, "Nome do usuário 7"),
                Pair(8L, "Nome do usuário 8"),
                Pair(9L, "Nome do usuário 9"),
                Pair(10L, "Nome do usuário 10")
        )

        // mapOf keeps insertion order, so users arrive sorted by id.
        callback(teamUsers.map { teamUser -> TeamUser(teamUser.key, teamUser.value) })
    }
}
