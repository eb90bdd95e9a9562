/*
 * Lists the truck kinds a profile can take, each with a display string resource and preset width,
 * height, length, weight and axle count. A parcel carries a constant by its name only.
 */
package nl.talririx.fmcore.data.model.vehicle

import android.os.Parcel
import android.os.Parcelable
import rge.tech.usuarios.R

enum class TruckVehicleType(
    val title: Int,
    val width: Float,
    val height: Float,
    val length: Float,
    val weight: Float,
    val axles: Int
) : Parcelable {
    BOX_TRUCK(
        R.string.boxtruck,
        TruckVehicleProfile.DEFAULT_TRUCK_WIDTH.toFloat(),
        TruckVehicleProfile.DEFAULT_TRUCK_HEIGHT.toFloat(),
        12.0f,
        TruckVehicleProfile.DEFAULT_TRUCK_WEIGHT.toFloat(), 2
    ),
    TRUCK_WITH_TRAILER(
        R.string.truck_with_trailer,
        TruckVehicleProfile.DEFAULT_TRUCK_WIDTH.toFloat(),
        TruckVehicleProfile.DEFAULT_TRUCK_HEIGHT.toFloat(),
        16.5f,
        TruckVehicleProfile.DEFAULT_TRUCK_WEIGHT.toFloat(), 6
    ),
    ARTICULATED_LORRY(
        R.string.articulated_lorry,
        TruckVehicleProfile.DEFAULT_TRUCK_WIDTH.toFloat(),
        TruckVehicleProfile.DEFAULT_TRUCK_HEIGHT.toFloat(),
        18.75f,
        TruckVehicleProfile.DEFAULT_TRUCK_WEIGHT.toFloat(), 6
    ),
    /**
     * This is the only preset with its own weight (60) and 8 axles, and it is the longest at
     * 25.25.
     */
    LHV(
        R.string.lzh,
        TruckVehicleProfile.DEFAULT_TRUCK_WIDTH.toFloat(),
        TruckVehicleProfile.DEFAULT_TRUCK_HEIGHT.toFloat(),
        25.25f,
        60f, 8
    ),
    /**
     * Every preset here is zero, so this kind supplies no dimensions.
     */
    OTHER(R.string.other, 0.0f, 0.0f, 0.0f, 0.0f, 0)
    ;


    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<TruckVehicleType> {
            // The name is read back with valueOf. A null string throws through !!, and a name that
            // no constant has, such as one renamed after the parcel was written, throws
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) = TruckVehicleType.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<TruckVehicleType?> = arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(name) }
}
