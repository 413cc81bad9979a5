/*
 * Formats an employee as "enrolmentId - displayName", or only the name when enrolmentId is empty.
 */
@file:JvmName("EmployeeKt")

package com.cynolia.dkrotracking.newchecklist

fun Employee.asCheckListValue(): String {
    return if (enrolmentId.isNotEmpty()) "$enrolmentId - $displayName" else displayName
}
