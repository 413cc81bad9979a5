/*
 * Writes and queries employee presence records in the default Realm, one per presenceData and
 * taskId pair when added through markPresence. Each call opens its own Realm instance and closes
 * it through use. Reads therefore return unmanaged copies made with copyFromRealm, so the results
 * stay usable after the close. markPresence looks the pair up first, so a repeated mark adds
 * nothing.
 */
package com.cynolia.dkrotracking.newchecklist

import io.realm.Realm

class LocalEmployeePresenceDS {

    fun getPresence(presenceData: String, taskId: Long) =
        Realm.getDefaultInstance().use { realm ->
            realm.where(EmployeePresence::class.java)
                .equalTo("presenceData", presenceData)
                .equalTo("taskId", taskId)
                .findFirst()
                ?.let { presence -> realm.copyFromRealm(presence) }
        }

    fun getAllPresence(taskId: Long): List<EmployeePresence> {
        val result = mutableListOf<EmployeePresence>()
        Realm.getDefaultInstance().use { realm ->
            val query = realm.where(EmployeePresence::class.java)
            query.equalTo("taskId", taskId)
                .findAll()
                .forEach {
                    result.add(realm.copyFromRealm(it))
                }
        }
        return result
    }

    /**
     * Returns true when a new record was written, and false when the pair already existed.
     */
    fun markPresence(presenceData: String, taskId: Long) = if(getPresence(presenceData, taskId) == null) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.copyToRealm(
                    EmployeePresence(
                        presenceData = presenceData,
                        taskId = taskId
                    )
                )
            }
        }
        true
    } else false

    /**
     * Deletes, in one transaction, the presences whose taskId equals any of the given ids.
     */
    fun deleteAllPresencesForTasks(taskId: List<Long>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(EmployeePresence::class.java)
                    .`in`("taskId", taskId.toTypedArray())
                    .findAll()
                    .deleteAllFromRealm()
            }
        }
    }

    /**
     * Removes the presence records of every task at once.
     */
    fun deleteAllPresences() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(EmployeePresence::class.java)
                    .findAll()
                    .deleteAllFromRealm()
            }
        }
    }
}
