/*
 * Stores and reads Form objects in the default Realm by converting them to and from FormLocal
 * records. Every method opens the default Realm instance and closes it when its block ends, so no
 * Realm handle is kept between calls. Each write call runs in one transaction, and reads convert
 * every result to Form before the instance closes, so callers never get live Realm objects.
 */
package com.cynolia.dkrotracking.formsync.database

import com.cynolia.dkrotracking.formsync.models.Form
import com.cynolia.dkrotracking.formsync.models.FormLocal
import io.realm.Realm
import io.realm.kotlin.oneOf

class FormLocalDataSource {

    /**
     * The whole list is written in one transaction, and insertOrUpdate replaces any stored record
     * with the same primary key, so saving the same forms twice does not add duplicates.
     */
    fun saveOrUpdateForms(forms: List<Form>) {
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransaction {
                forms.forEach {
                    val form = FormLocal.valueOf(it)
                    realm.insertOrUpdate(form)
                }
            }
            return
        }
    }

    fun saveForm(form: Form) {
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransaction {
                realm.insertOrUpdate(FormLocal.valueOf(form))
            }
            return
        }
    }

    /**
     * Removes every record whose id field is in formsIds; ids with no stored record are ignored.
     */
    fun deleteForms(formsIds: List<String>) {
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransaction {
                realm.run {
                    where(FormLocal::class.java)
                        .oneOf("id", formsIds.toTypedArray())
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
            return
        }
    }

    /**
     * Results are mapped to Form inside use, because query results cannot be read after the Realm
     * is closed.
     */
    fun getForms() = Realm.getDefaultInstance().use { realm ->
        realm.run {
            where(FormLocal::class.java)
                .findAll()
        }.map { Form.valueOf(it) }
    }

    /**
     * Returns null when no record has this id.
     */
    fun getFormById(id: String): Form? = Realm.getDefaultInstance().use { realm ->
        realm.run {
            where(FormLocal::class.java)
                .equalTo("id", id)
                .findFirst()
        }?.let { Form.valueOf(it) }
    }

    fun getFormsById(ids: List<String>): ArrayList<Form> = Realm.getDefaultInstance().use { realm ->
        arrayListOf<Form>().also { list ->
            realm.run {
                where(FormLocal::class.java)
                    .`in`("id", ids.toTypedArray())
                    .findAll()
            }.forEach { localForm ->
                Form.valueOf(localForm).also { formModel ->
                    list.add(formModel)
                }
            }
        }
    }

    fun deleteAllForms() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.run {
                    where(FormLocal::class.java)
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
            return
        }
    }
}
