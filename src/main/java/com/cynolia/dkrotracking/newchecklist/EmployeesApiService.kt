/*
 * Retrofit call that POSTs a GetEmployeesRequest to updateusers and emits the response once as an
 * RxJava Single.
 */
package com.cynolia.dkrotracking.newchecklist

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface EmployeesApiService {

    @POST("updateusers")
    fun getEmployees(@Body request: GetEmployeesRequest): Single<GetEmployeesResponse>

}
