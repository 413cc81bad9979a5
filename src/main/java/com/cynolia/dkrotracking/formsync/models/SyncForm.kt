/*
 * Carries one form-sync payload (grid forms, forms, the ids deleted from each, and the update
 * timestamp), with helpers that test for content, pick standalone entries and look up ids.
 */
package com.cynolia.dkrotracking.formsync.models

data class SyncForm (val deletedGridFormIds: List<String>? = listOf(),
                     val gridForms: List<GridForm>? = listOf(),
                     val deletedFormIds: List<String>? = listOf(),
                     val forms: List<Form>? = listOf(),
                     val updateTimestamp: String){

    companion object {
        fun createEmpty(): SyncForm {
            return SyncForm(updateTimestamp = "")
        }

        fun createLocal(gridForms: List<GridForm>, forms: List<Form>): SyncForm {
            return SyncForm(emptyList(), gridForms, emptyList(), forms, "")
        }
    }

    /**
     * Only the two form lists count, so a payload holding only deletions is empty.
     */
    val isEmpty: Boolean
        get() {
            return gridForms.isNullOrEmpty() && forms.isNullOrEmpty()
        }

    /**
     * A null list yields null; an entry is kept only when enableStandalone equals true and
     * deepLinkOnly equals false.
     */
    fun standaloneGridForms(): List<GridForm>? {
        return gridForms?.filter {
            it.enableStandalone == true && it.deepLinkOnly == false
        }
    }

    fun standaloneForms(): List<Form>? {
        return forms?.filter {
            it.enableStandalone == true && it.deepLinkOnly == false
        }
    }

    /**
     * A null list counts as no match, and forms are searched only if no grid form matched.
     */
    fun containsFormOrGridId(id: String): Boolean {
        return gridForms?.any { it.id == id } ?: false
                ||
                forms?.any { it.id == id } ?: false
    }
}
