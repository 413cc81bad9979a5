/*
 * Serves forms cache-first: it emits the stored forms, then the server's response, then the stored
 * forms again after that response has been saved.
 */
package com.cynolia.dkrotracking.formsync.repository

import com.cynolia.dkrotracking.formsync.database.UpdateFormDataSource
import com.cynolia.dkrotracking.formsync.models.SyncForm
import com.cynolia.dkrotracking.helper.SessionHelper

import io.reactivex.Observable

class CachedUpdateFormsRepository(private val remoteRepository: UpdateFormsRepository,
                                  private val localRepository: UpdateFormsRepository): UpdateFormsRepository {

    /**
     * Each part joined by concatWith is subscribed only after the previous part completes, so the
     * remote call waits for the first local read.
     */
    override fun sync(): Observable<SyncForm> {
        return localRepository.sync()
                .concatWith(setupRemoteObservable().concatWith(localRepository.sync()))
    }

    private fun setupRemoteObservable(): Observable<SyncForm> {
        // If the remote stream completes with no item, firstOrError fails, and that error ends the
        // chain before the last local read.
        return remoteRepository.sync()
                .firstOrError()
                .doOnSuccess{
                    UpdateFormDataSource().save(it)
                    SessionHelper.setLastUpdateFormsTimestamp(it.updateTimestamp)
                }
                .toObservable()
    }
}
