/*
 * Realm-stored form entry of a task that is also Parcelable; writeToParcel and the Parcel
 * constructor must keep the same field order and types.
 */
package com.cynolia.dkrotracking.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject

open class TaskForm(
    var taskFormId: Long = 0L,
    var formId: String = "",
    var name: String? = null,
    var required: Boolean = false,
    var completed: Boolean = false,
    @Transient var isWip: Boolean = false
) : RealmObject(), Parcelable {
    /**
     * formId is read with !! so a null throws, while name may stay null; the three ints decode
     * back to booleans with != 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, mFlags: Int) {
        parcel.writeLong(taskFormId)
        parcel.writeString(formId)
        parcel.writeString(name)
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeInt(if (completed) 1 else 0)
        // isWip is marked transient yet still travels through the parcel.
        parcel.writeInt(if (isWip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskForm> {
            override fun newArray(size: Int): Array<TaskForm?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): TaskForm {
                return TaskForm(source)
            }
        }
    }
}
