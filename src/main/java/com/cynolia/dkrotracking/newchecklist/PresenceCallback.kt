/*
 * Reports whether marking presence recorded a new presence or found that one already existed.
 */
package com.cynolia.dkrotracking.newchecklist

interface PresenceCallback {
    fun success(employee: Employee);
    fun alreadyExists(employee: Employee);
}
