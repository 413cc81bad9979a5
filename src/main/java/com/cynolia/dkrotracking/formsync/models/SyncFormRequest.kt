/*
 * Wraps the last sync timestamp as the request body for the forms endpoint.
 */
package com.cynolia.dkrotracking.formsync.models

data class SyncFormRequest (private val lastSyncTimestamp: String)
