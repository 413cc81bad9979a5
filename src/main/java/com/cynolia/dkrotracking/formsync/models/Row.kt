/*
 * Describes one grid row by id, label, display order and optional score aggregation.
 */
package com.cynolia.dkrotracking.formsync.models

data class Row(
    val id: Long,
    val description: String,
    val order: Int,
    val scoreAggregation: Int?
)
