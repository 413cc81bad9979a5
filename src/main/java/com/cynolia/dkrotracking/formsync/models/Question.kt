/*
 * Question is one form question with mostly optional settings, a list of answer options, and
 * picture and numeric-range settings, and it can be written to an Android Parcel and rebuilt from
 * one. writeToParcel writes fields in a fixed order, and each nullable non-string field is
 * preceded by a 1/0 presence flag. createFromParcel reads them back in exactly that order and
 * hands each option to Option's own parcel code. Small helpers look up an option by id, sort
 * options by order, and map the picture-quality code to an ImageQuality.
 */
package com.cynolia.dkrotracking.formsync.models

import android.os.Parcel
import android.os.Parcelable
import com.cynolia.dkrotracking.helper.ImageQuality

data class Question (
    val id: Long,
    val type: Int?,
    val description : String?,
    val required : Boolean?,
    val order: Int?,
    val options: List<Option>?,
    val pictureQuality : Int?,
    val pictureSource : Int?,
    val historyId : Long?,
    val numericRangeMax : Float? = null,
    val numericRangeMin : Float? = null,
    val formula : String?,
    val decimalPlaces : Int?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
        // description and formula go through writeString, which records null by itself, so they
        // need no presence flag.
        parcel.writeString(description)
        if (required != null) {
            parcel.writeInt(1)
            // After its flag, required is stored as an int of 1 or 0, so null, false and true all
            // survive the round trip.
            parcel.writeInt(if (required) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (order != null) {
            parcel.writeInt(1)
            parcel.writeInt(order)
        } else {
            parcel.writeInt(0)
        }
        // Options are written as the flag, then the count, then each Option's fields inline in
        // list order. For example, two options produce 1, 2, then both options' fields.
        if (options != null) {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            options.forEach { option ->
                option.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (pictureQuality != null) {
            parcel.writeInt(1)
            parcel.writeInt(pictureQuality)
        } else {
            parcel.writeInt(0)
        }
        if (pictureSource != null) {
            parcel.writeInt(1)
            parcel.writeInt(pictureSource)
        } else {
            parcel.writeInt(0)
        }
        if (historyId != null) {
            parcel.writeInt(1)
            parcel.writeLong(historyId)
        } else {
            parcel.writeInt(0)
        }
        if (numericRangeMax != null) {
            parcel.writeInt(1)
            parcel.writeFloat(numericRangeMax)
        } else {
            parcel.writeInt(0)
        }
        if (numericRangeMin != null) {
            parcel.writeInt(1)
            parcel.writeFloat(numericRangeMin)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(formula)

        if (decimalPlaces != null) {
            parcel.writeInt(1)
            parcel.writeInt(decimalPlaces)
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the first option whose id matches, or null when none matches or the options list is
     * null.
     */
    fun getOptionById(id: Long): Option? {
        return options?.firstOrNull { o -> o.id == id }
    }

    /**
     * Builds a new sorted list on every access. Options with equal order keep their list order
     * because sortedBy is stable.
     */
    val sortedOptions: List<Option>?
        get() = options?.sortedBy { it.order }

    val pictureQualityConverted: ImageQuality
        get() {
            // Codes 0 to 3 map from low up to ultraHigh. Null or any other code, such as 7, falls
            // back to medium.
            return when(pictureQuality) {
                0 -> ImageQuality.low()
                1 -> ImageQuality.medium()
                2 -> ImageQuality.high()
                3 -> ImageQuality.ultraHigh()
                else -> ImageQuality.medium()
            }

        }

    companion object CREATOR : Parcelable.Creator<Question> {
        const val BUNDLE_ARG = "questionnewform"

        /**
         * Each read must mirror writeToParcel exactly. When a flag is 0 the value was never
         * written, so its read is skipped; reading it anyway would shift every later field out of
         * place.
         */
        override fun createFromParcel(parcel: Parcel): Question {
            val id = parcel.readLong()
            val type = if (parcel.readInt() != 0) parcel.readInt() else null
            val description = parcel.readString()
            // Reads the flag and then the stored int, where any nonzero value becomes true.
            val required = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val order = if (parcel.readInt() != 0) parcel.readInt() else null
            val options = if (parcel.readInt() != 0) {
                val optionCount = parcel.readInt()
                val optionList = arrayListOf<Option>()
                // Runs exactly optionCount times, reading one Option each; a count of 0 gives an empty list,
                // distinct from the null list a 0 flag gives.
                for (i in optionCount downTo 1 step 1) {
                    optionList.add(Option.createFromParcel(parcel))
                }
                optionList
            } else {
                null
            }

            // The fields after the options block are only read correctly because the loop above
            // consumed exactly what each Option wrote.
            val pictureQuality = if (parcel.readInt() != 0) parcel.readInt() else null
            val pictureSource = if (parcel.readInt() != 0) parcel.readInt() else null
            val historyId = if (parcel.readInt() != 0) parcel.readLong() else null
            val numericRangeMax = if (parcel.readInt() != 0) parcel.readFloat() else null
            val numericRangeMin = if (parcel.readInt() != 0) parcel.readFloat() else null
            val formula = parcel.readString()
            val decimalPlaces = if (parcel.readInt() != 0) parcel.readInt() else null

            return Question(
                id,
                type,
                description,
                required,
                order,
                options,
                pictureQuality,
                pictureSource,
                historyId,
                numericRangeMax,
                numericRangeMin,
                formula,
                decimalPlaces
            )
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
