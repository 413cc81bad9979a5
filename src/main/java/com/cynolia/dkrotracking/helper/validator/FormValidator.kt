/*
 * Rejects a form whose question list is null or empty by throwing ValidatorException with a
 * Portuguese message meant for the user.
 */
package com.cynolia.dkrotracking.helper.validator

import com.cynolia.dkrotracking.formsync.models.Form

class FormValidator(private val form: Form) : Validator {
    override fun validate() {
        if (form.questions.isNullOrEmpty())
            throw ValidatorException("O formulário que você tentou acessar está com problemas em sua estrutura. Contate o suporte")
    }
}
