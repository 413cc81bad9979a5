/*
 * Keeps GridForm objects in the default Realm as GridFormLocal records. Each call opens and closes
 * its own Realm instance, writes go through one transaction per call, and reads are converted to
 * GridForm before the instance closes.
 */
package com.cynolia.dkrotracking.formsync.database

import com.cynolia.dkrotracking.formsync.models.GridForm
import com.cynolia.dkrotracking.formsync.models.GridFormLocal
import io.realm.Realm
import io.realm.kotlin.oneOf

class GridFormLocalDataSource {

    /**
     * One transaction covers the whole list, and a record that shares a primary key with a stored
     * one overwrites it.
     */
    fun saveOrUpdateGridForms(gridForms: List<GridForm>) {
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransaction {
                gridForms.forEach {
                    realm.insertOrUpdate(GridFormLocal.valueOf(it))
                }
            }
            return
        }
    }

    fun deleteGridForms(formsIds: List<String>) {
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransaction {
                realm.run {
                    where(GridFormLocal::class.java)
                        .oneOf("id", formsIds.toTypedArray())
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
            return
        }
    }

    /**
     * Mapping happens inside use so every record is copied out before the Realm closes.
     */
    fun getGridForms() = Realm.getDefaultInstance().use { realm ->
        realm.run {
            where(GridFormLocal::class.java)
                .findAll()
        }.map { GridForm.valueOf(it) }
    }

    /**
     * Yields null when no stored grid form has this id.
     */
    fun getGridFormById(id: String): GridForm? = Realm.getDefaultInstance().use { realm ->
        realm.run {
            where(GridFormLocal::class.java)
                .equalTo("id", id)
                .findFirst()
        }?.let { GridForm.valueOf(it) }
    }

    fun deleteAllGridForms() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.run {
                    where(GridFormLocal::class.java)
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
            return
        }
    }
}
