/*
 * Declares the Retrofit endpoint that posts the last sync timestamp to updateforms and returns the
 * form payload as an Observable.
 */
package com.cynolia.dkrotracking.formsync.repository

import com.cynolia.dkrotracking.formsync.models.SyncForm
import com.cynolia.dkrotracking.formsync.models.SyncFormRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface UpdateFormsAPI {
    @POST("updateforms")
    fun getForms(@Body request: SyncFormRequest): Observable<SyncForm>
}
