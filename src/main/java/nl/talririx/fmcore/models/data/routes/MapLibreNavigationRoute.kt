/*
 * Wraps a MapLibre DirectionsRoute as a NavigationRoute, copying its distance and durations into
 * the superclass's whole-number fields. Every instance reports car modality. Reading from and
 * writing to a Parcel are both handed to the superclass.
 */
package nl.talririx.fmcore.models.data.routes

import android.os.Parcel
import android.os.Parcelable
import nl.talririx.fmcore.data.routes.NavigationRoute
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute

class MapLibreNavigationRoute : NavigationRoute<DirectionsRoute>, Parcelable {

	constructor(route: DirectionsRoute) {
		this.nativeRoute = route
		// toLong truncates, so 1234.9 metres is stored as 1234.
		route.distance().toLong().let { this.distanceInMeters = it }
		route.duration().toLong().let { this.durationInSeconds = it }
		// A route without a typical duration gets 0.
		this.typicalDurationInSeconds = route.durationTypical()?.toLong() ?: 0L
	}

	constructor(parcel: Parcel) : super(parcel)

	override fun containsCarModality(): Boolean {
		return true
	}

	override fun equals(other: Any?): Boolean {
		return if (other is MapLibreNavigationRoute) {
			// Equality rests only on the wrapped route, not on the copied numbers.
			this.nativeRoute == other.nativeRoute
		} else {
			false
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		super.writeToParcel(dest, flags)
	}

	companion object CREATOR : Parcelable.Creator<MapLibreNavigationRoute> {
		override fun createFromParcel(parcel: Parcel): MapLibreNavigationRoute {
			return MapLibreNavigationRoute(parcel)
		}

		override fun newArray(size: Int): Array<MapLibreNavigationRoute?> {
			return arrayOfNulls(size)
		}
	}
}
