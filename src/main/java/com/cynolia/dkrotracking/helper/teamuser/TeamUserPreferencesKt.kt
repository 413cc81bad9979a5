/*
 * Preference file and key names read and written by TeamUserPreferences.
 */
@file:JvmName("TeamUserPreferencesKt")

package com.cynolia.dkrotracking.helper.teamuser

internal const val TEAM_USER_PREFERENCES = "TEAM_USER_PREFERENCES"
internal const val TEAM_USER_LIST_KEY = "TEAM_USER_LIST_KEY"
internal const val TEAM_USER_LAST_UPDATE_DATE_KEY = "TEAM_USER_LAST_UPDATE_DATE_KEY"
