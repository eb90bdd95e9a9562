/*
 * A route way point with coordinates, a pass-through flag, a name and an optional bearing and
 * tolerance. It is written to and read from an Android Parcel field by field in a fixed order.
 */
package nl.talririx.fmcore.models.data.routes

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class RouteWayPoint(
	val latitude: Double,
	val longitude: Double,
	val passThrough: Boolean,
	val name: String,
	val bearing: Double? = null,
	val tolerance: Double? = null

) : Parcelable {

	/**
	 * Built on first access and then reused. It is not a constructor property, so the data class's
	 * equality ignores it.
	 */
	val latLng: LatLng by lazy {
		LatLng(latitude, longitude)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeDouble(latitude)
		dest.writeDouble(longitude)
		dest.writeInt(if (passThrough) 1 else 0)
		dest.writeString(name)
		// Each optional field writes a 1 or 0 flag first, so the reader knows whether a double
		// follows. For example, a null bearing with tolerance 5.0 writes 0, 1, 5.0.
		bearing?.let {
			dest.writeInt(1)
			dest.writeDouble(it)
		} ?: run {
			dest.writeInt(0)
		}
		tolerance?.let {
			dest.writeInt(1)
			dest.writeDouble(it)
		} ?: run {
			dest.writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RouteWayPoint> = object : Parcelable.Creator<RouteWayPoint> {
			override fun createFromParcel(parcel: Parcel): RouteWayPoint {
				// Reads happen in exactly the order writeToParcel writes. Changing one side
				// without the other shifts every later field.
				return RouteWayPoint(
					latitude = parcel.readDouble(),
					longitude = parcel.readDouble(),
					passThrough = parcel.readInt() != 0,
					name = parcel.readString() as String,
					bearing = if (parcel.readInt() != 0) parcel.readDouble() else null,
					tolerance = if (parcel.readInt() != 0) parcel.readDouble() else null
				)
			}

			override fun newArray(size: Int): Array<RouteWayPoint?> {
				return arrayOfNulls(size)
			}
		}
	}
}
