/*
 * Keeps employees in the default Realm, opening one instance per call and closing it through use
 * when the call ends. Reads return copies detached with copyFromRealm, so callers can still use
 * the results after the Realm is closed.
 */
package com.cynolia.dkrotracking.newchecklist

import android.util.Log
import io.realm.Case
import io.realm.Realm

class LocalEmployeesDS {
    fun saveEmployees(employees: List<Employee>) {
        try {
            // copyToRealmOrUpdate inserts new employees and overwrites those with matching primary
            // keys, all in one transaction.
            Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.copyToRealmOrUpdate(employees) } };
        } catch (e: Exception) {
            // A failure is only logged under the EmployeeDB tag and is not rethrown, so callers
            // get no error.
            e.message?.let { Log.d("EmployeeDB", it) }
        }
    }

    fun findEmployeeByBadgeId(badgeId: String): Employee? {
        Realm.getDefaultInstance().use { realm ->
            realm.where(Employee::class.java).equalTo("badgeId", badgeId).findFirst()?.let {
                return realm.copyFromRealm(it)
            }
        }
        return null
    }

    fun search(term: String): List<Employee> {
        Realm.getDefaultInstance().use { realm ->
            return realm.copyFromRealm(
                realm.where(Employee::class.java)
                    .contains("displayName", term, Case.INSENSITIVE).or()
                    .contains("enrolmentId", term, Case.INSENSITIVE)
                    .findAll()
            );
        }
    }
}
