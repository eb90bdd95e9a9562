/*
 * Draws the device's position as a single pin and keeps it moving with real-time location updates.
 * onMapIdle draws an initial position from GeoUtils and then subscribes to LocationStates through
 * a SwitchingCallback of kind 0. That callback compares each fix with lastLocation and calls
 * updatePosition only when the fix differs. updatePosition replaces the bottom feature with one
 * point carrying a marker number, and toPin recognises that number to turn a tapped feature back
 * into a user-pin object.
 */
package app.alerts

import android.content.Context
import android.location.Location
import androidx.core.content.ContextCompat
import app.eventbus.SubscriptionManager
import app.location2.LocationStates
import app.location3.GeoUtils
import nl.talririx.fmcore.models.data.map.objects.FMMapPin
import nl.talririx.fmcore.models.data.map.payload.FMMapPinUserPinPayload
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import rge.tech.usuarios.R

/**
 * Geeft de gps positie weer
 *
 */
class UserPinLayer(context: Context) : BaseMapOverlay() {

	private val appContext: Context = context.applicationContext
	private val subscriptions = SubscriptionManager()
	/**
	 * Read and written by SwitchingCallback to skip repeated fixes. It is null until the first
	 * real-time fix arrives.
	 */
	var lastLocation: Location? = null

	/**
	 * Returns a user pin only for features carrying the 236572 marker set in updatePosition; any
	 * other value returns null.
	 */
	override fun toPin(feature: Feature): FMMapPin? {
		// The user pin feature is marked with this hashCode in updatePosition
		when (feature.getNumberProperty("hashCode").toInt()) {
			236572 -> return FMMapPin(FMMapPinUserPinPayload())
		}

		return null
	}

	override fun getPinScale(): Float = 1f


	override fun getOverlayId(): String = "simple_user_pin"

	override fun onStyleLoaded(style: Style) {
		super.onStyleLoaded(style)

		ContextCompat.getDrawable(appContext, R.drawable.gps_position_low_zoom_level)?.also {
			style.addImage("simple_user_pin", it)
		}
	}

	/**
	 * Each call replaces the previous subscription, and onDetach clears it.
	 */
	override fun onMapIdle() {
		// Initial location
		val location = GeoUtils.getLocationOrDefault(appContext)
		// The initial position is drawn before subscribing, so a pin shows even before the first
		// real-time fix.
		updatePosition(location.latitude, location.longitude)

		// Update callback
		subscriptions.clear()
		// Clearing first keeps at most one location subscription alive when onMapIdle runs
		// repeatedly.
		subscriptions.add(LocationStates.realTimeLocation.subscribe(
			SwitchingCallback(this, 0)
		))
	}

	override fun onDetach() {
		// Remove subscription
		subscriptions.clear()
	}

	fun updatePosition(lat: Double, lng: Double) {
		// GeoJSON points take longitude before latitude, hence the swapped argument order. The
		// "image" value names the drawable registered in onStyleLoaded.
		val singleFeature = FeatureCollection.fromFeature(Feature.fromGeometry(Point.fromLngLat(lng, lat, null)).apply {
			addStringProperty("image", "simple_user_pin")
			// Must equal the value matched in toPin, or toPin returns null for this
			// feature.
			addNumberProperty("hashCode", 236572)
		})

		setBottomFeatures(singleFeature)

		// These properties are set again on every update; rotation is fixed to 0 and aligned to
		// the viewport, so the pin never turns with the map.
		setTopLayerProperties(PropertyFactory.symbolPlacement(Property.SYMBOL_PLACEMENT_POINT))
		setTopLayerProperties(PropertyFactory.iconRotationAlignment(Property.ICON_ROTATION_ALIGNMENT_VIEWPORT))
		setTopLayerProperties(PropertyFactory.iconRotate(0f))
	}

}
