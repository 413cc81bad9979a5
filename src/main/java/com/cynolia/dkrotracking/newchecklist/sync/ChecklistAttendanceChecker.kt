/*
 * Decides whether the new checklist may be used and synced. Access needs both the
 * NEW_CHECKLIST_ATTENDANCE feature toggle and the attendance permission. A sync also needs more
 * than SYNC_INTERVAL_DAYS whole days since the stored sync time, which lives in
 * NewChecklistSyncPreferences. A successful sync stores the current time there, and clearing
 * resets it to zero so the next interval check passes.
 */
package com.cynolia.dkrotracking.newchecklist.sync

import android.content.Context
import com.cynolia.dkrotracking.helper.SessionHelper
import com.cynolia.dkrotracking.helper.featuretoggles.FeatureTogglesIdentifier
import com.cynolia.dkrotracking.helper.featuretoggles.FeatureTogglesInteractor
import java.util.Date
import java.util.concurrent.TimeUnit

class ChecklistAttendanceChecker {

    companion object {

        @JvmStatic
        fun checkIfUserCanAccessNewChecklist(): Boolean {
            val isNewChecklistAttendanceEnabled = FeatureTogglesInteractor.create()
                .checkFeatureToggleState(FeatureTogglesIdentifier.NEW_CHECKLIST_ATTENDANCE)

            val isAttendance = SessionHelper.getUserPermissions().isAttendance

            return isNewChecklistAttendanceEnabled && isAttendance
        }

        @JvmStatic
        fun checklistCanBeSynced(context: Context) =
            lastUpdateMoreThanInterval(context) && checkIfUserCanAccessNewChecklist()

        @JvmStatic
        fun markAsSyncedWithSuccess(context: Context) =
            NewChecklistSyncPreferences.markSyncDate(context)

        @JvmStatic
        fun clearChecklistSyncDate(context: Context) = NewChecklistSyncPreferences.clear(context)

        private fun lastUpdateMoreThanInterval(context: Context): Boolean =
            NewChecklistSyncPreferences.getDateWhenChecklistSynced(context).run {
                // A stored zero becomes Date(0), so the difference is the full time since the
                // epoch and the check passes.
                val differenceInMillis = Date().time - this.time
                val differenceInDays =
                    TimeUnit.DAYS.convert(differenceInMillis, TimeUnit.MILLISECONDS)

                // Example: a sync 3 days and 20 hours ago converts to 3 days because the
                // conversion truncates, and 3 > 3 is false, so at least 4 whole days must pass.
                differenceInDays > SYNC_INTERVAL_DAYS
            }

    }
}
