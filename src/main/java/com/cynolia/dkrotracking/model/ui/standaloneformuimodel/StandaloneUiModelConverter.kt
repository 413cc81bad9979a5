/*
 * Collects a form's standalone grid forms and simple forms into one list of UI models, then sorts
 * them by description, ignoring case; a null source list adds nothing.
 */
package com.cynolia.dkrotracking.model.ui.standaloneformuimodel

import com.cynolia.dkrotracking.formsync.models.SyncForm
import kotlin.jvm.JvmStatic

object StandaloneUiModelConverter {

    @JvmStatic
    fun createModelsForStandaloneFormsList(form: SyncForm): List<StandaloneFormUiModel> {
        val result = mutableListOf<StandaloneFormUiModel>()

        form.standaloneGridForms()?.forEach {
            result.add(StandaloneFormUiModel.grid(it.id, it.name, 0, it.validator))
        }

        form.standaloneForms()?.forEach {
            result.add(StandaloneFormUiModel.simple(it.id, it.name, it.questions?.size ?: 0, it.getValidator()))
        }
        // sortedWith is stable, so entries with equal descriptions keep grids before simple forms.
        return result.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.description.toString() })
    }
}
