/*
 * Describes a slow-moving-vehicle report: a fixed type, red colour and icons, with title and short
 * description read from localized string resources and no shareable message. When parcelled it
 * writes only one constant int, and its Creator reads that int and returns a new empty instance,
 * so no field values travel through the parcel. Two instances are equal when they have exactly
 * this class and the same id.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.core.coroutines.getLocalizedContext
import rge.tech.usuarios.R

class SlowMovingVehicle() : BaseReport() {

    override val reportType: BaseReportType = BaseReportType.SLOW_MOVING_VEHICLE

    override val reportColor: Int = R.color.fm_red
    /**
     * lazy defers reading icon to first access, after icon (declared below) has been initialised;
     * a plain initialiser here would run first and copy 0.
     */
    override val notificationIcon: Int by lazy { icon }
    override val icon: Int = R.drawable.ic_slow_moving_vehicle
    override val iconSymbol: Int = R.drawable.ic_slow_moving_vehicle_symbol
    override val pinIcon: Int = -1

    override fun getShortDescription(context: Context): String? {
        return context.getLocalizedContext().getString(R.string.slow_moving_vehicle_ahead)
    }

    override fun reportTitleText(context: Context): String {
        return context.getLocalizedContext().getString(R.string.slow_moving_vehicle)
    }

    override fun getShareableMessage(context: Context): String? {
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when {
            // A null or subclass instance is never equal, because the runtime classes are compared
            // exactly.
            SlowMovingVehicle::class.java != other?.javaClass -> false
            id != (other as BaseReport).id -> false
            else -> true
        }
    }

    /**
     * With a null id, the hash falls back to the superclass implementation.
     */
    override fun hashCode(): Int = id?.hashCode() ?: super.hashCode()

    class Creator : Parcelable.Creator<SlowMovingVehicle> {
        override fun createFromParcel(parcel: Parcel): SlowMovingVehicle {
            // Reads the single int written by writeToParcel so the parcel's position stays
            // aligned.
            parcel.readInt()
            return SlowMovingVehicle()
        }

        override fun newArray(size: Int): Array<SlowMovingVehicle?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where the Android Parcelable mechanism looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SlowMovingVehicle> = Creator()
    }
}
