/*
 * Exception thrown by validators; it carries the message to show to the user.
 */
package com.cynolia.dkrotracking.helper.validator

class ValidatorException(override val message: String) : Exception(message)
