/*
 * Rejects a grid form whose sections contain no questions, throwing ValidatorException with the
 * same message that FormValidator uses.
 */
package com.cynolia.dkrotracking.helper.validator

import com.cynolia.dkrotracking.formsync.models.GridForm

class GridFormValidator(private val form: GridForm) : Validator {
    override fun validate() {
        if (allQuestionsInSectionsAreEmpty()) {
            throw ValidatorException("O formulário que você tentou acessar está com problemas em sua estrutura. Contate o suporte")
        }
    }

    /**
     * Returns true when sections is null or empty, or when every section has a null or empty
     * question list. A single section with questions makes it false.
     */
    private fun allQuestionsInSectionsAreEmpty(): Boolean {
        var isEmpty = true
        form.sections?.forEach {
            if (!it.questions.isNullOrEmpty()) {
                isEmpty = false
                return@forEach
            }
        }
        return isEmpty
    }
}
