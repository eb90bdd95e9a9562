/*
 * Carries one speed trap event as a request object and makes it Parcelable so Android can pass it
 * between components. writeToParcel and createFromParcel must handle the fields in exactly the
 * same order. The two nullable floats are written as an int presence flag followed by the value.
 * Nullable strings rely on Parcel's own null handling.
 */
package nl.talririx.triphistory.data.model.request

import android.os.Parcel
import android.os.Parcelable

data class SpeedTrapEventRequest(
    val type: String,
    val speedTrapType: String,
    val timestamp: String,
    val location: String,
    val latitude: Float,
    val longitude: Float,
    val roadName: String,
    val hectometerPole: Float?,
    val direction: String?,
    val speed: Float?,
    val maxSpeed: Float,
    val stationary: Boolean,
    val trajectory: String?,
    val sourceId: String?
) : Parcelable {

    /**
     * Any change to field order or types here must be mirrored in createFromParcel, or later reads
     * will pick up the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(speedTrapType)
        parcel.writeString(timestamp)
        parcel.writeString(location)
        parcel.writeFloat(latitude)
        parcel.writeFloat(longitude)
        parcel.writeString(roadName)
        // Nullable floats are written with a presence flag first
        if (hectometerPole == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(hectometerPole)
        }
        // writeString accepts null, so direction needs no presence flag.
        parcel.writeString(direction)
        if (speed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(speed)
        }
        parcel.writeFloat(maxSpeed)
        // The boolean is written as 1 or 0 and read back as any nonzero value meaning true.
        parcel.writeInt(if (stationary) 1 else 0)
        parcel.writeString(trajectory)
        parcel.writeString(sourceId)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpeedTrapEventRequest> {
        override fun createFromParcel(parcel: Parcel): SpeedTrapEventRequest {
            // Reads follow the write order. The non-null strings use !!, so a null written for
            // them throws on read.
            return SpeedTrapEventRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android uses this to size arrays of this type; the entries start as null.
         */
        override fun newArray(size: Int): Array<SpeedTrapEventRequest?> {
            return arrayOfNulls(size)
        }
    }
}
