/*
 * Answer option that can be passed through a Parcel. writeToParcel and CREATOR must handle the
 * fields in the same order: id, description, order, then the optional internalValue. A change to
 * one must be matched in the other.
 */
package com.cynolia.dkrotracking.formsync.models

import android.os.Parcel
import android.os.Parcelable

data class GridOption(
    var id: Long,
    var description: String,
    var order: Int,
    var internalValue: Double?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeString(description)
            writeInt(order)
            // presence flag first, then the value
            if (internalValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The flag tells the reader whether to expect this double, so a null value takes
                // up only the int.
                writeDouble(internalValue!!)
            }
        }
    }

    /**
     * CREATOR rebuilds a GridOption from a Parcel written by writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<GridOption> {
        override fun createFromParcel(parcel: Parcel) =
            GridOption(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                }
            )

        override fun newArray(size: Int): Array<out GridOption?> = arrayOfNulls(size)
    }
}
