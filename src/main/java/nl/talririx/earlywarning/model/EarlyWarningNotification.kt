/*
 * Holds one warning's fields (type, code, position, heading, speed, distances, colors and texts)
 * as mutable properties and carries them between Android components through Parcelable.
 * writeToParcel and the Parcel constructor must stay in lockstep: both handle the same fifteen
 * values in the same order, and CREATOR rebuilds an instance through that constructor. The type
 * travels as its typeString and is resolved back by EarlyWarningTypeEnum.fromTypeString.
 * getLocation and getNotificationTitle derive a platform Location and a localized title from the
 * stored values.
 */
package nl.talririx.earlywarning.model

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import nl.talririx.earlywarning.R

open class EarlyWarningNotification() : Parcelable, IEarlyWarningNotification {

    override var freetext: String? = null
    override var description: String? = null
    override var name: String? = null
    override var distance: Double = 0.0
    override var heading: Float = 0.0F
    override var code: String? = null
    /**
     * Defaults to UNKNOWN, which is also what a null or unrecognized type string becomes when an
     * instance is read back from a Parcel.
     */
    override var type: EarlyWarningTypeEnum = EarlyWarningTypeEnum.UNKNOWN
    override var speed: Double = 0.0
    override var latitude: Double = 0.0
    override var longitude: Double = 0.0
    override var timestamp: Int = 0
    override var maxDistance: Double = 0.0
    override var startColor: Int = 0
    override var endColor: Int = 0
    override var title: String? = null

    companion object {
        const val J_CODE: String = "code"

        const val J_LATITUDE: String = "latitude"

        const val J_LONGITUDE: String = "longitude"

        const val J_DISTANCE: String = "distance"

        const val J_HEADING: String = "heading"

        const val J_TYPE: String = "type"

        const val J_SPEED: String = "speed"

        const val J_FREETEXT = "freetext"

        const val J_DESCRIPTION = "description"

        const val J_TIMESTAMP = "timestamp"

        const val J_MAX_DISTANCE = "max_distance"

        const val J_COLORS: String = "colors"

        const val J_TITLE = "title"

        @JvmField
        val CREATOR: Parcelable.Creator<EarlyWarningNotification> =
            object : Parcelable.Creator<EarlyWarningNotification> {
                override fun createFromParcel(parcel: Parcel): EarlyWarningNotification {
                    return EarlyWarningNotification(parcel)
                }

                override fun newArray(size: Int): Array<EarlyWarningNotification?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Builds a fresh Location on each call from the stored coordinates, using heading as bearing
     * and narrowing speed to Float; distance, timestamp and the other fields are not carried over.
     */
    fun getLocation(): Location {
        val location = Location("")
        location.latitude = latitude
        location.longitude = longitude
        location.bearing = heading
        location.speed = speed.toFloat()
        return location

    }

    override fun getNotificationTitle(context: Context): String {
        // Formats the caution string resource with description as its argument; a null description
        // is formatted by String.format as the text null.
        return context.getString(R.string.caution, description)
    }

    /**
     * Lists type, identifiers, position, motion and texts for logging; distance, timestamp,
     * maxDistance and the colors are left out.
     */
    override fun toString(): String {
        return "VehicleLocation [type $type] " +
            "[code $code] " +
            "[name $name] " +
            "[description $description] " +
            "[latitude $latitude] " +
            "[longitude $longitude] " +
            "[heading $heading] " +
            "[speed $speed] " +
            "[freetext $freetext] " +
            "[title $title]"
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; reordering, adding or
     * removing a field on one side only would shift every later read onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        distance = parcel.readDouble()
        heading = parcel.readFloat()
        // A null or unrecognized string read here yields UNKNOWN rather than failing.
        type = EarlyWarningTypeEnum.fromTypeString(parcel.readString())
        speed = parcel.readDouble()
        timestamp = parcel.readInt()
        maxDistance = parcel.readDouble()
        startColor = parcel.readInt()
        endColor = parcel.readInt()
        name = parcel.readString()
        description = parcel.readString()
        freetext = parcel.readString()
        title = parcel.readString()
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeDouble(distance)
        dest.writeFloat(heading)
        // Writes the enum's string form rather than its ordinal, so reading back goes through
        // fromTypeString.
        dest.writeString(type.typeString)
        dest.writeDouble(speed)
        dest.writeInt(timestamp)
        dest.writeDouble(maxDistance)
        dest.writeInt(startColor)
        dest.writeInt(endColor)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(freetext)
        dest.writeString(title)
    }
}
