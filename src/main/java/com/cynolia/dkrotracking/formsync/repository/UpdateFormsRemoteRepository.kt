/*
 * Fetches forms from the server through a Retrofit-created API, sending the timestamp given at
 * construction, so a newer stored timestamp needs a new instance.
 */
package com.cynolia.dkrotracking.formsync.repository

import com.cynolia.dkrotracking.datasource.network.RetrofitProvider
import com.cynolia.dkrotracking.formsync.models.SyncForm
import com.cynolia.dkrotracking.formsync.models.SyncFormRequest

import io.reactivex.Observable

class UpdateFormsRemoteRepository(private val lastUpdatedDate: String): UpdateFormsRepository {

    override fun sync(): Observable<SyncForm> {
        return updateFormsAPI.getForms(SyncFormRequest(lastUpdatedDate))
    }

    private var updateFormsAPI: UpdateFormsAPI
        = RetrofitProvider.get().create(UpdateFormsAPI::class.java)
}
