/*
 * Option is one answer choice with an id, text, sort order, an optional jump target and an
 * optional numeric value, and it can be written to an Android Parcel and rebuilt from one. Gson
 * fills jumpToIndex from the JSON key "skipToOrder". writeToParcel and createFromParcel must
 * handle the fields in the same order.
 */
package com.cynolia.dkrotracking.formsync.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Option(
    var id: Long,
    var description: String,
    var order: Int,
    @SerializedName("skipToOrder")
    var jumpToIndex: Int?,
    var internalValue: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(description)
        parcel.writeInt(order)
        // Each nullable field gets a presence flag: 1 followed by the value, or 0 alone. This lets
        // createFromParcel restore null and know whether to read a value.
        if (jumpToIndex != null) {
            parcel.writeInt(1)
            parcel.writeInt(jumpToIndex!!)
        } else {
            parcel.writeInt(0)
        }
        if (internalValue != null) {
            parcel.writeInt(1)
            parcel.writeDouble(internalValue!!)
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(
                id = parcel.readLong(),
                description = parcel.readString()!!,
                order = parcel.readInt(),
                jumpToIndex = if (parcel.readInt() != 0) parcel.readInt() else null,
                internalValue = if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }

}
