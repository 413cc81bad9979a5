/*
 * Preference file name and the key holding the last sync timestamp.
 */
package com.cynolia.dkrotracking.newchecklist.sync

internal const val LAST_DATE_CHECKLIST_SYNC = "lastDateChecklistSyncWithSuccessKey"

internal const val NEW_CHECKLIST_PREFERENCES = "newchecklistpreferences"
