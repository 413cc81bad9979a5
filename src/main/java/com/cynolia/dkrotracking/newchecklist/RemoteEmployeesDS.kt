/*
 * Fetches the employee list from the remote API as an RxJava Single, through a Retrofit-built
 * EmployeesApiService unless another one is injected.
 */
package com.cynolia.dkrotracking.newchecklist

import com.cynolia.dkrotracking.datasource.network.RetrofitProvider
import io.reactivex.Single

class RemoteEmployeesDS(
    private val apiService: EmployeesApiService = RetrofitProvider.get().create(EmployeesApiService::class.java)
) {

    fun getEmployees(): Single<GetEmployeesResponse> {
        return apiService.getEmployees(GetEmployeesRequest(""))
    }

}
