/*
 * Draws the user's own location pin as a single point feature in the overlay's bottom feature set.
 * It picks the UserPin from zoom, drive state, route and alert state: USER_PIN_SMALL at low zoom
 * while idle, otherwise the pin chosen in preferences. Images for every pin are registered when
 * the style loads. On map idle it draws from the last known or default location, then subscribes
 * to real-time location and route updates and registers for preference changes; onDetach undoes
 * all of these. hide and show toggle a flag that makes updatePin publish an empty collection
 * instead of the pin.
 */
package app.alerts

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.eventbus.SubscriptionManager
import app.location3.GeoUtils
import app.location2.LocationStates
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.models.data.map.objects.FMMapPin
import nl.talririx.fmcore.models.data.map.payload.FMMapPinUserPinPayload
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmcore.models.enums.UserPin
import nl.talririx.fmcore.models.eventbuses.RouteBus
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import app.progress.PrefKeys
import app.config2.LocationCache
import app.config2.ReportCache

class UserPinController(context: Context) : BaseMapOverlay(),
    SharedPreferences.OnSharedPreferenceChangeListener, MapOverlay {

    private val appContext = context.applicationContext
    private val disposables = SubscriptionManager()
    /**
     * The pin currently drawn; it stays the white default until refreshPinType reads the
     * preference.
     */
    private var userPin = UserPin.DEFAULT_USER_PIN_WHITE
    /**
     * Last known zoom, 13.0 until the first onZoomChanged; refreshPinType compares it against the
     * Default zoom range.
     */
    private var zoomLevel = 13.0
    private var isRouteActive = false
    /**
     * Set by a preference change so refreshPinType rereads the preference even when the big pin is
     * already showing.
     */
    private var pinNeedsUpdate = false
    private var location: Location? = null
    private var hidden = false
    private var isReady = false


    override fun hide() {
        if (!hidden) {
            // The flag is set before redrawing, so updatePin clears the pin instead of drawing it.
            hidden = true
            // With no cached location, nothing is redrawn here and the previously drawn pin is
            // left as it is.
            LocationCache.lastLocation?.also {
                updatePin(it.latitude, it.longitude, it.bearing)

            }
        }
    }


    override fun onZoomChanged(zoom: Double) {
        zoomLevel = zoom
        // A zoom change can switch between the small pin and the user's chosen pin.
        refreshPinType()
    }

    override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences, key: String?) {
        // Only the chosen-pin key matters; every other preference change is ignored.
        if (key == PrefKeys.currentUserPin.key) {
            pinNeedsUpdate = true
            // If the small pin is in use, refreshPinType changes nothing and the flag stays set
            // until the big pin is next shown.
            onZoomChanged(zoomLevel)
            LocationCache.lastLocation?.also {
                // Redraws even when refreshPinType did not, so the current image is republished.
                updatePin(it.latitude, it.longitude, it.bearing)
            }
        }
    }

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)
        // Image names follow "<pin name>_pin_<idle|driving>_<day|night>", the same pattern
        // updatePin uses to build iconName.
        UserPin.values().forEach { userPin ->
            val idleDaytime = userPin.idleDaytimeDrawable
            val idleNighttime = userPin.idleNighttimeDrawable
            val addIdleImages = { daytime: Int, nighttime: Int ->
                ContextCompat.getDrawable(appContext, daytime)
                    ?.also { style.addImage("${userPin.name}_pin_idle_day", it) }
                ContextCompat.getDrawable(appContext, nighttime)
                    ?.also { style.addImage("${userPin.name}_pin_idle_night", it) }
            }
            // Idle images are registered only when both drawables exist; updatePin then falls back
            // to the driving images, so it never names a missing idle image.
            if (idleDaytime != null && idleNighttime != null) {
                addIdleImages(idleDaytime, idleNighttime)
            }
            ContextCompat.getDrawable(appContext, userPin.drivingDaytimeDrawable)
                ?.also { style.addImage("${userPin.name}_pin_driving_day", it) }
            ContextCompat.getDrawable(appContext, userPin.drivingNightTimeDrawable)
                ?.also { style.addImage("${userPin.name}_pin_driving_night", it) }
        }
    }

    override fun onMapIdle() {
        onZoomChanged(zoomLevel)
        // Draws at once from the last known or default location, before the first real-time fix
        // arrives.
        GeoUtils.getLocationOrDefault(appContext).also {
            updatePin(it.latitude, it.longitude, it.bearing)
        }
        // Clearing before re-subscribing keeps repeated idle events from stacking location and
        // route subscriptions.
        disposables.clear()
        disposables.add(LocationStates.realTimeLocation.subscribe({
            val view = it
            location = view
            // The fix is still stored while hidden, but the pin is not redrawn.
            if (hidden) return@subscribe
            updatePin(view.latitude, view.longitude, view.bearing)
        }))
        disposables.add(RouteBus.getBusUpdated().subscribe { route ->
            isRouteActive = route != null
            refreshPinType()
        })
        PreferenceManager.getDefaultSharedPreferences(appContext)
            .registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDetach() {
        disposables.clear()
        PreferenceManager.getDefaultSharedPreferences(appContext)
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    private fun updatePin(lat: Double, lng: Double, bearing: Float) {
        if (hidden) {
            setBottomFeatures(FeatureCollection.fromFeatures(emptyList()))
            return
        }
        // For example, DEFAULT_USER_PIN_WHITE while driving with isReported false gives
        // "DEFAULT_USER_PIN_WHITE_pin_driving_day".
        val iconName = userPin.name + when {
            // driving, or the pin has no idle images: use the driving images
            ReportCache.driveState == DriveState.DRIVING || userPin.idleDaytimeDrawable == null || userPin.idleNighttimeDrawable == null -> when {
                ReportCache.isReported -> "_pin_driving_night"
                else -> "_pin_driving_day"
            }
            // use the pin's idle daytime / nighttime images
            else -> when {
                ReportCache.isReported -> "_pin_idle_night"
                else -> "_pin_idle_day"
            }
        }
        Feature.fromGeometry(Point.fromLngLat(lng, lat)).apply {
            addStringProperty("image", iconName)
            // This marker lets toPin recognise the feature later.
            addNumberProperty("hashCode", PIN_HASH_CODE)
            // Replaces the whole bottom collection, so only one user pin is ever drawn.
            setBottomFeatures(FeatureCollection.fromFeature(this))
        }
        if (userPin != UserPin.UFO) {
            // Other pins are aligned to the map and rotated by the bearing, so they turn with the
            // map and point along the heading.
            setTopLayerProperties(PropertyFactory.symbolPlacement(Property.SYMBOL_PLACEMENT_POINT))
            setTopLayerProperties(PropertyFactory.iconRotationAlignment(Property.ICON_ROTATION_ALIGNMENT_MAP))
            setTopLayerProperties(PropertyFactory.iconRotate(bearing))
        } else {
            // Rotate the pin relative to the viewport, so it always points up
            setTopLayerProperties(PropertyFactory.symbolPlacement(Property.SYMBOL_PLACEMENT_POINT))
            setTopLayerProperties(PropertyFactory.iconRotationAlignment(Property.ICON_ROTATION_ALIGNMENT_VIEWPORT))
            setTopLayerProperties(PropertyFactory.iconRotate(0f))
        }
    }

    override fun show() {
        if (hidden) {
            hidden = false
            LocationCache.lastLocation?.also {
                updatePin(it.latitude, it.longitude, it.bearing)
            }
        }
    }

    private fun refreshPinType() {
        // Any one condition is enough: zoom past the end of the Default range, a drive state other
        // than IDLE, an active route, or an alert.
        val useBigPin = zoomLevel > MapZoomLevel.Default.zoomLevelRange.last
                || ReportCache.driveState != DriveState.IDLE
                || isRouteActive
                || ReportCache.hasAlert

        // restore the user's chosen pin when the big pin is shown
        if (useBigPin) {
            // The preference is reread only when coming from the small pin or after a change, so a
            // steady big pin is not reread on every zoom.
            if (userPin == UserPin.USER_PIN_SMALL || pinNeedsUpdate) {
                val currentUserPinName = PrefKeys.currentUserPin.getString(appContext)
                userPin =
                    UserPin.values().firstOrNull { it.name == currentUserPinName } ?: UserPin.DEFAULT_USER_PIN_WHITE
                LocationCache.lastLocation?.also {
                    updatePin(it.latitude, it.longitude, it.bearing)
                }
                // Cleared only after the redraw, which consumes the pending preference change.
                pinNeedsUpdate = false
            }
        } else {
            // change pin to small if not already pin of type USER_PIN_SMALL
            if (userPin != UserPin.USER_PIN_SMALL) {
                // Switches only when not already small, which avoids a redraw on every zoom step.
                userPin = UserPin.USER_PIN_SMALL
                LocationCache.lastLocation?.also {
                    updatePin(it.latitude, it.longitude, it.bearing)
                }
            }
        }
    }

    /**
     * Only features carrying this overlay's marker become a user-pin map pin; any other hashCode
     * value gives null.
     */
    override fun toPin(feature: Feature): FMMapPin? = when (feature.getNumberProperty("hashCode").toInt()) {
        PIN_HASH_CODE -> FMMapPin(FMMapPinUserPinPayload())
        else -> null
    }

    override fun getPinScale(): Float = 0.9f
    override fun getOverlayId(): String =
        OVERLAY_ID

    // MARK: Statics

    companion object {
        private const val OVERLAY_ID = "custom_user_pin"
        /**
         * Marker number written into the pin feature and matched again in toPin.
         */
        private const val PIN_HASH_CODE = 826737
    }
}
