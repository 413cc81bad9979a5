/*
 * Applies a SyncForm to local storage by passing its deletions and upserts to the form and
 * grid-form stores. It can also rebuild a SyncForm from everything those stores hold.
 */
package com.cynolia.dkrotracking.formsync.database

import com.cynolia.dkrotracking.formsync.models.SyncForm

class UpdateFormDataSource {

    private val formDataSource = FormLocalDataSource()
    private val gridFormDataSource = GridFormLocalDataSource()

    /**
     * Each step runs in its own transaction, so a failure partway leaves the earlier steps
     * committed.
     */
    fun save(form: SyncForm) {
        saveGridForms(form)
        saveForms(form)
    }

    fun getFormSync(): SyncForm {
        val forms = FormLocalDataSource().getForms()
        val gridForms = GridFormLocalDataSource().getGridForms()
        return SyncForm.createLocal(gridForms, forms)
    }

    /**
     * Deletes run before upserts, so an id listed in both deletedGridFormIds and gridForms ends up
     * stored; null lists are skipped.
     */
    private fun saveGridForms(form: SyncForm) {
        form.deletedGridFormIds?.let {
            gridFormDataSource.deleteGridForms(it)
        }
        form.gridForms?.let {
            gridFormDataSource.saveOrUpdateGridForms(it)
        }
    }

    private fun saveForms(form: SyncForm) {
        form.deletedFormIds?.let {
            formDataSource.deleteForms(it)
        }
        form.forms?.let {
            formDataSource.saveOrUpdateForms(it)
        }
    }

    fun deleteAll() {
        formDataSource.deleteAllForms()
        gridFormDataSource.deleteAllGridForms()
    }
}
