/*
 * Checked exception signalling that a query found no stored record.
 */
package com.cynolia.dkrotracking.datasource.database.exception;

public class NoDataFoundException extends Exception {
}
