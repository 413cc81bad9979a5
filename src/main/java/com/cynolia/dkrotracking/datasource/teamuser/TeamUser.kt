/*
 * Holds one team member's id and display name.
 */
package com.cynolia.dkrotracking.datasource.teamuser

data class TeamUser(val userId: Long, val userDisplayName: String)
