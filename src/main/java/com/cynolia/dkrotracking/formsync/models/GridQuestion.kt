/*
 * Holds one grid form question, with mostly nullable fields, that Android can pass between
 * components by flattening it into a Parcel and rebuilding it through the nested Creator.
 * writeToParcel writes the fields in a fixed order, most behind an int flag of 1 for present or 0
 * for null. createFromParcel reads them back in exactly that order, so the two methods must change
 * together. Options and required conditions delegate to their own parcel code. The helpers look
 * up, sort and score options, and map the stored picture-quality code to an ImageQuality.
 */
package com.cynolia.dkrotracking.formsync.models

import android.os.Parcel
import android.os.Parcelable
import com.cynolia.dkrotracking.helper.ImageQuality

data class GridQuestion(val id: Long?,
                        val type: Int?,
                        val description: String?,
                        val required: Boolean?,
                        val order: Int?,
                        val options: List<GridOption>?,
                        val pictureQuality: Int?,
                        val pictureSource: Int?,
                        val historyId: Long?,
                        val requiredConditions: RequiredConditions?,
                        val numericRangeMax: Float? = null,
                        val numericRangeMin: Float? = null,
                        val formula: String?,
                        val enableScores: Boolean = true,
                        val decimalPlaces: Int?
                        ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the first option whose id matches, or null when options is null or nothing matches.
     */
    fun getOptionById(id: Long): GridOption? = options?.find { it.id == id }

    fun getSortedOptions(): List<GridOption>? = options?.sortedBy { it.order }

    /**
     * An option with no internalValue counts as 0.0, so values [null, 2.5] give 2.5 and [null]
     * gives 0.0; null or empty options give null.
     */
    fun getMaxValueIfExists(): Double? = getSortedOptions()?.maxOfOrNull { it.internalValue ?: 0.0 }

    /**
     * Codes 0 to 3 run from low to ultra-high; a null or unknown code such as 7 falls back to
     * medium.
     */
    fun getPictureQualityConverted(): ImageQuality = when (pictureQuality) {
        0 -> ImageQuality.low()
        1 -> ImageQuality.medium()
        2 -> ImageQuality.high()
        3 -> ImageQuality.ultraHigh()

        else -> ImageQuality.medium()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }

        if(type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }

        // writeString records null on its own, so description and formula need no presence flag;
        // readString restores them.
        parcel.writeString(description)

        if(required != null) {
            parcel.writeInt(1)
            // After the presence flag, the Boolean goes out as a second int: 1 for true, 0 for
            // false.
            parcel.writeInt(if(required) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if(order != null) {
            parcel.writeInt(1)
            parcel.writeInt(order)
        } else {
            parcel.writeInt(0)
        }

        if(options != null) {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many GridOption records
            // to rebuild.
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        if(pictureQuality != null) {
            parcel.writeInt(1)
            parcel.writeInt(pictureQuality)
        } else {
            parcel.writeInt(0)
        }

        if(pictureSource != null) {
            parcel.writeInt(1)
            parcel.writeInt(pictureSource)
        } else {
            parcel.writeInt(0)
        }

        if(historyId != null) {
            parcel.writeInt(1)
            parcel.writeLong(historyId)
        } else {
            parcel.writeInt(0)
        }

        if(requiredConditions != null) {
            parcel.writeInt(1)
            // The nested object writes its own fields right after the flag, and its layout must
            // match what RequiredConditions.CREATOR reads.
            requiredConditions.writeToParcel(parcel, 0)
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

        // enableScores can't be null, so it is a single int with no flag.
        parcel.writeInt(if(enableScores) 1 else 0)

        if(decimalPlaces != null) {
            parcel.writeInt(1)
            parcel.writeInt(decimalPlaces)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR = Creator()
        const val BUNDLE_ARG = "questionnewform"
    }

    class Creator : Parcelable.Creator<GridQuestion> {
        override fun createFromParcel(source: Parcel): GridQuestion {
            // Kotlin evaluates arguments left to right, so each flag read is followed at once by
            // its value read; for example, a null id was written as 0, so the first readInt gives
            // 0 and no long is consumed.
            return GridQuestion(
                    if(source.readInt() != 0) source.readLong() else null,
                    if(source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    if(source.readInt() != 0) source.readInt() != 0 else null,
                    if(source.readInt() != 0) source.readInt() else null,
                    if(source.readInt() != 0) {
                        val size = source.readInt()
                        // The list is presized to the count that was written, then filled by
                        // exactly that many nested reads.
                        ArrayList<GridOption>(size).apply {
                            repeat(size) { this.add(GridOption.CREATOR.createFromParcel(source)) }
                        }
                    }
                    else null,
                    if(source.readInt() != 0) source.readInt() else null,
                    if(source.readInt() != 0) source.readInt() else null,
                    if(source.readInt() != 0) source.readLong() else null,
                    if(source.readInt() != 0) RequiredConditions.CREATOR.createFromParcel(source) else null,
                    if(source.readInt() != 0) source.readFloat() else null,
                    if(source.readInt() != 0) source.readFloat() else null,
                    source.readString(),
                    source.readInt() != 0,
                    if(source.readInt() != 0) source.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<GridQuestion?> = arrayOfNulls(size)
    }
}
