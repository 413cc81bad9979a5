/*
 * Defines the single sync operation that yields form payloads as an Observable, with factories for
 * a local database source, a remote source and the cache-first combination of both.
 */
package com.cynolia.dkrotracking.formsync.repository

import com.cynolia.dkrotracking.formsync.models.SyncForm
import com.cynolia.dkrotracking.helper.SessionHelper

import io.reactivex.Observable

interface UpdateFormsRepository {

    companion object {
        fun createDatabaseWithSyncRepository(): UpdateFormsRepository {
            return CachedUpdateFormsRepository(remoteRepository = createRemoteRepository(),
                    localRepository = createLocalRepository())
        }

        fun createLocalRepository(): UpdateFormsRepository {
            return UpdateFormsLocalRepository()
        }

        fun createRemoteRepository(): UpdateFormsRepository {
            // The stored timestamp is read here once, so each call builds a remote repository
            // fixed to the value current at that moment.
            val lastUpdateFormsTimestamp = SessionHelper.getLastUpdateFormsTimestamp()
            return UpdateFormsRemoteRepository(lastUpdateFormsTimestamp)
        }
    }

    fun sync(): Observable<SyncForm>
}
