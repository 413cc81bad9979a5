package com.cynolia.dkrotracking.model.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Request object to mark a task as checked or un checked
 */
class AddTaskCheckRequest @JvmOverloads constructor(
    val taskId: Long,
    @SerializedName("attendance")
    val description: String,
    val isChecked: Boolean = true,
    val dateUpdated: Date,
    val userId: Long?,
    val id: Long?
) :
    BaseSyncRequest()
