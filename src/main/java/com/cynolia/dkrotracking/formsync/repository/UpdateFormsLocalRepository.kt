/*
 * Reads the stored form sync from the database on each subscription, emits it only if it holds
 * forms, and then completes.
 */
package com.cynolia.dkrotracking.formsync.repository

import com.cynolia.dkrotracking.formsync.database.UpdateFormDataSource
import com.cynolia.dkrotracking.formsync.models.SyncForm

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class UpdateFormsLocalRepository: UpdateFormsRepository {
    override fun sync(): Observable<SyncForm> {
        return Observable.create { emitter: ObservableEmitter<SyncForm> ->
            val sync = UpdateFormDataSource().getFormSync()
            // A payload with only deletions is skipped, and subscribers see just the completion.
            if (!sync.isEmpty) {
                emitter.onNext(sync)
            }
            emitter.onComplete()
        }
    }
}
