/*
 * A serializable check whose validate throws ValidatorException on failure. createEmpty returns a
 * no-op validator.
 */
package com.cynolia.dkrotracking.helper.validator

import java.io.Serializable

interface Validator : Serializable {
    @Throws(ValidatorException::class)
    fun validate()

    companion object {
        fun createEmpty(): Validator = EmptyValidator()
    }
}
