/*
 * Employee sync result, holding the ids of deleted users and the returned employee records.
 */
package com.cynolia.dkrotracking.newchecklist

data class GetEmployeesResponse(
    val deletedUserids: List<Int>,
    val users: List<Employee>,
)
