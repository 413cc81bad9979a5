/*
 * Parcelable value holding an fmdBinary string with a default version and format, so it can be
 * written to and rebuilt from an Android Parcel.
 */
package com.cynolia.dkrotracking.model

import android.os.Parcel
import android.os.Parcelable

data class AnswerFingerprint(
    val fmdBinary: String,
    val fmdVersion: String = "1.0.0",
    val fmdFormat: Int = 0x01010001
) : Parcelable {

    /**
     * Reads the fields in the exact order writeToParcel writes them; a null string throws at the
     * !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fmdBinary)
        parcel.writeString(fmdVersion)
        parcel.writeInt(fmdFormat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerFingerprint> = object : Parcelable.Creator<AnswerFingerprint> {
            override fun createFromParcel(parcel: Parcel): AnswerFingerprint {
                return AnswerFingerprint(parcel)
            }

            override fun newArray(size: Int): Array<AnswerFingerprint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
