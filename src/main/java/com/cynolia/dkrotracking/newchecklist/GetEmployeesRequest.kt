/*
 * Body of the employee sync call, where lastSyncTimestamp may be null.
 */
package com.cynolia.dkrotracking.newchecklist

data class GetEmployeesRequest(
    val lastSyncTimestamp: String?,
)
