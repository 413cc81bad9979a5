/*
 * Holds one comparison rule (order, operator string and threshold) that decides through
 * shouldActivate whether a grid-form answer's internal value triggers it. The rule travels through
 * Android Parcels, with writeToParcel and createFromParcel using the same field order.
 */
package com.cynolia.dkrotracking.formsync.models

import android.os.Parcel
import android.os.Parcelable
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer
import com.google.gson.annotations.SerializedName

data class RequiredConditions(
    var conditionalOrder: Int = 0,
    @SerializedName("conditionalOperator")
    var operatorType: String? = null,
    @SerializedName("conditionalValue")
    var value: Double = 0.0
): Parcelable {
    // Structure: order | string representing how to compare the answer | value to match

    companion object CREATOR : Parcelable.Creator<RequiredConditions> {
        override fun createFromParcel(parcel: Parcel): RequiredConditions {
            // Reads must follow the order used by writeToParcel (int, then string, then double),
            // or the fields would be filled with the wrong values.
            return RequiredConditions(parcel.readInt(), parcel.readString(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<RequiredConditions?> {
            return arrayOfNulls(size)
        }
    }

    fun shouldActivate(answer: GridFormAnswer): Boolean {
        // A null or unrecognised operator falls back to equality. For example, operator ">=" with
        // value 3.0 activates for internal values of 3.0 and above.
        return  when(operatorType) {
            "=" -> answer.internalValue == value
            ">" -> answer.internalValue > value
            "<" -> answer.internalValue < value
            ">=" -> answer.internalValue >= value
            "<=" -> answer.internalValue <= value
            else -> answer.internalValue == value
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(conditionalOrder)
        parcel.writeString(operatorType)
        parcel.writeDouble(value)
    }
}
