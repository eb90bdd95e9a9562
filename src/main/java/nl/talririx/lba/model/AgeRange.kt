/*
 * Holds an inclusive age range that Gson reads from a "min-max" string and that Android passes
 * between components as a Parcelable; AgeRange(18, 25) accepts 18 and 25 but rejects 26 and null.
 */
package nl.talririx.lba.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

data class AgeRange(val minAge: Int, val maxAge: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true if given input is within range.
     */
    fun isInRange(integer: Int?) = integer != null && minAge <= integer && integer <= maxAge

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minAge)
        dest.writeInt(maxAge)
    }

    companion object : JsonDeserializer<AgeRange> {
        @JvmField
        val CREATOR: Parcelable.Creator<AgeRange> = Creator()

        /**
         * Splits on "-": "18-25" gives AgeRange(18, 25), "18" or "1-2-3" give null, and a
         * non-numeric part makes toInt throw NumberFormatException.
         */
        override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): AgeRange? {
            return element?.asString?.split("-")?.let {
                if(it.size == 2) {
                    AgeRange(it[0].toInt(), it[1].toInt())
                } else {
                    null
                }
            }
        }
    }

    class Creator : Parcelable.Creator<AgeRange> {
        override fun createFromParcel(parcel: Parcel): AgeRange {
            // Kotlin evaluates arguments left to right, so min and max are read in the order
            // writeToParcel wrote them.
            return AgeRange(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<AgeRange?> {
            return arrayOfNulls(size)
        }
    }
}
