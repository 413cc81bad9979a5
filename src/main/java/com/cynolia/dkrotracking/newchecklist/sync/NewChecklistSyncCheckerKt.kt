/*
 * Whole-day threshold that must be exceeded before another sync runs.
 */
package com.cynolia.dkrotracking.newchecklist.sync

internal const val SYNC_INTERVAL_DAYS = 3
