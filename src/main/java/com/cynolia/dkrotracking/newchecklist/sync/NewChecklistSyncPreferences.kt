/*
 * Keeps the last successful checklist sync time as epoch milliseconds in private shared
 * preferences. A missing value reads as Date(0), and clear writes 0, so both look like a sync long
 * ago.
 */
package com.cynolia.dkrotracking.newchecklist.sync

import android.content.Context
import java.util.Date

class NewChecklistSyncPreferences {
    companion object {

        /**
         * apply writes to disk asynchronously, but readers in this process see the new value at
         * once.
         */
        fun markSyncDate(context: Context) {
            context.getSharedPreferences(NEW_CHECKLIST_PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .putLong(LAST_DATE_CHECKLIST_SYNC, Date().time)
                .apply()
        }

        fun getDateWhenChecklistSynced(context: Context): Date {
            val dateFromSharedPreference =
                context.getSharedPreferences(NEW_CHECKLIST_PREFERENCES, Context.MODE_PRIVATE)
                    .getLong(LAST_DATE_CHECKLIST_SYNC, 0)

            return Date(dateFromSharedPreference)
        }

        fun clear(context: Context) {
            context.getSharedPreferences(NEW_CHECKLIST_PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .putLong(LAST_DATE_CHECKLIST_SYNC, 0)
                .apply()
        }

    }
}
