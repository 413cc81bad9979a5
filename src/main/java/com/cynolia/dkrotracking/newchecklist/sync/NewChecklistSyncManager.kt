/*
 * Fetches employees remotely and saves them locally when ChecklistAttendanceChecker allows a sync.
 * The request runs on the IO scheduler, and its result is handled on the main thread. The callback
 * is invoked whether the sync is skipped, succeeds or fails.
 */
package com.cynolia.dkrotracking.newchecklist.sync

import android.content.Context
import com.cynolia.dkrotracking.newchecklist.LocalEmployeesDS
import com.cynolia.dkrotracking.newchecklist.RemoteEmployeesDS
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NewChecklistSyncManager {

    private val remoteEmployeesDS = RemoteEmployeesDS()
    private val localEmployeesDS = LocalEmployeesDS()
    private val disposable = CompositeDisposable()

    fun sync(context: Context, callback: () -> Unit = {}) {
        if (!ChecklistAttendanceChecker.checklistCanBeSynced(context)) {
            callback.invoke()
            return
        }
        disposable.add(
            remoteEmployeesDS
                .getEmployees()
                .doOnSubscribe { }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    localEmployeesDS.saveEmployees(response.users)
                    // Recorded only after a successful save, so a failed download keeps the old
                    // date and the next call can retry.
                    ChecklistAttendanceChecker.markAsSyncedWithSuccess(context)
                    callback.invoke()
                }, {
                    callback.invoke()
                })
        )
    }

    fun forceSync(context: Context, callback: () -> Unit = {}) {
        // A zero date always passes the interval check, so only the access check can still skip
        // this sync.
        ChecklistAttendanceChecker.clearChecklistSyncDate(context)
        sync(context, callback)
    }

}
