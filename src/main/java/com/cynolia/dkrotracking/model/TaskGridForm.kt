/*
 * Stores a task-scoped grid form as a Realm object that is also Parcelable. The writeToParcel and
 * CREATOR.createFromParcel methods form a pair that must handle fields in the same order.
 */
package com.cynolia.dkrotracking.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject

/**
 * A data model entity object for grid forms that are scoped to a task
 */
open class TaskGridForm(
    var taskGridFormId: Long = 0L,
    var gridFormId: String = "",
    var name: String? = null,
    var required: Boolean = false,
    var completed: Boolean = false,
    @Transient
    var isWip: Boolean = false,
) : RealmObject(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(taskGridFormId)
        dest.writeString(gridFormId)
        dest.writeString(name)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        dest.writeInt(if (required) 1 else 0)
        dest.writeInt(if (completed) 1 else 0)
        dest.writeInt(if (isWip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskGridForm> {
        override fun createFromParcel(`in`: Parcel): TaskGridForm {
            // Arguments map by position to the constructor, so reads follow the write order: id,
            // gridFormId, name, required, completed, isWip.
            return TaskGridForm(
                `in`.readLong(),
                `in`.readString()!!,
                `in`.readString(),
                `in`.readInt() != 0,
                `in`.readInt() != 0,
                `in`.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TaskGridForm?> {
            return arrayOfNulls(size)
        }
    }
}
