/*
 * A validator whose check does nothing, so it never throws.
 */
package com.cynolia.dkrotracking.helper.validator

class EmptyValidator : Validator {
    override fun validate() = Unit
}
