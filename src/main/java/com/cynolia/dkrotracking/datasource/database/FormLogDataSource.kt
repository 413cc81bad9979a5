/*
 * Keeps a log of form sync entries in the default Realm: addFormToLog converts SyncData and
 * inserts it, getAllFormLogs returns the stored logs, and deleteAllLogs removes them. Each call
 * opens its own Realm instance and closes it before returning.
 */
package com.cynolia.dkrotracking.datasource.database

import com.cynolia.dkrotracking.model.FormLog
import com.cynolia.dkrotracking.model.SyncData
import com.cynolia.dkrotracking.model.converter.FormLogConverter
import io.realm.Realm

class FormLogDataSource {

    fun addFormToLog(syncData: SyncData) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.copyToRealm(FormLogConverter.convert(syncData))
            }
        }
    }

    fun getAllFormLogs() : List<FormLog>{
        val result = arrayListOf<FormLog>()
        Realm.getDefaultInstance().use { realm ->
            realm.where(FormLog::class.java).findAll().forEach {
                // copyFromRealm detaches each entry, so the returned list stays usable after the
                // Realm closes at the end of use.
                result.add(realm.copyFromRealm(it))
            }
        }
        return result
    }

    fun deleteAllLogs(){
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(FormLog::class.java).findAll().deleteAllFromRealm()
            }
        }
    }
}
