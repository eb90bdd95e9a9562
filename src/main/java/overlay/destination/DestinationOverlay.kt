/*
 * Shows a pin at the current route's destination, labelled with a shortened form of its address.
 * onMapIdle refreshes the pin and keeps a single RouteBus subscription that refreshes it again on
 * each update, until onDetach drops it. handleRoute reads the route on the main dispatcher and
 * renders the label bitmap on a background scope. It then adds the bitmap to the loaded style on
 * the main dispatcher, under a key that the point feature given to setCenterFeatures also names. A
 * change of rounded zoom level reapplies the style.
 */
package overlay.destination

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.progress.BitmapUtils
import app.core.coroutines.launchInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.models.eventbuses.RouteBus
import org.maplibre.android.maps.Style
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import app.alerts.BaseMapOverlay
import rge.tech.usuarios.R
import dalleza.DalleZaService
import app.eventbus.SubscriptionManager
import java.util.regex.Pattern
import kotlin.math.roundToInt

class DestinationOverlay(private val context: Context) : BaseMapOverlay() {

    override fun getOverlayId(): String =
        tag

    /**
     * SupervisorJob keeps one failed pin-rendering job from cancelling the scope and the jobs
     * after it.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val disposables = SubscriptionManager()

    private val tag = "destination"

    /**
     * Rounded zoom of the last reapply; null until the first onZoomChanged, so the first call
     * always reapplies.
     */
    private var zoomLevel: MapZoomLevel? = null

    override fun onZoomChanged(zoom: Double) {
        this.zoom = zoom

        // nothing to do while the rounded zoom level stays the same
        if (zoomLevel != null && zoomLevel == MapZoomLevel(zoom.roundToInt())) {
            // Example: 14.4 and then 13.6 both round to 14, so the second change returns here.
            return
        }

        // reapply the current style
        getLoadedStyle()?.let {
            onStyleUnloaded(it)
            super.onStyleLoaded(it)
        }
        // Recorded even when no style was loaded, so this zoom level will not trigger a reapply
        // later.
        zoomLevel = MapZoomLevel(zoom.roundToInt())
    }

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)
    }

    override fun onMapIdle() {
        // Refreshes the pin once now, then again on each bus update through the subscription
        // below.
        handleRoute()

        val disposable = RouteBus.getBusUpdated().subscribe {
            handleRoute()
        }
        // The previous idle's subscription is replaced; onDetach clears the last one.
        disposables.clear()
        disposables.add(disposable)
    }

    private fun handleRoute() {
        launchInScope(Dispatchers.Main) {
            // Read on the main dispatcher; a missing route gives a null location here and an empty
            // address below.
            val endLocation = DalleZaService.getInstance(context).currentRoute()?.route?.endLocation
            val endAddressRaw = DalleZaService.getInstance(context).currentRoute()?.route?.endAddress.orEmpty()

            // update icon
            scope.launch {
                // The image key differs per address; the same string is built again below for the
                // feature's "image" property and must match it.
                val endAddress = "destination-pin$endAddressRaw"
                val pinTitleColor = ContextCompat.getColor(context, R.color.fmx_gray_600)
                val pinTextRaw = endAddressRaw.trim()
                // Text with no inner space, or only a trailing one, is kept whole; otherwise it is
                // split at the first space and the rest is tested as a house number.
                val firstSpaceIndex = pinTextRaw.indexOf(' ')
                val formattedPinText = if (firstSpaceIndex == -1 || firstSpaceIndex == pinTextRaw.length - 1) {
                    pinTextRaw
                } else {
                    val beforeSpace = pinTextRaw.substring(0, firstSpaceIndex)
                    val afterSpace = pinTextRaw.substring(firstSpaceIndex + 1)
                    val digitLetterRegex = Pattern.compile("\\d+\\w?")
                    // matches() needs all of afterSpace to be digits plus at most one word
                    // character, such as "12" or "12b"; "Street 12" fails and takes the plain cut.
                    if (digitLetterRegex.matcher(afterSpace).matches()) {
                        val combined = "$beforeSpace $afterSpace"
                        // Example: "Main 12" is 7 characters and is kept as is.
                        if (combined.length <= MAX_DESTINATION_LABEL_LENGTH) {
                            "$beforeSpace $afterSpace"
                        } else {
                            // leave room for the "... " separator
                            val allowedFirstPartLength = 16 - afterSpace.length
                            // Example: a 20-letter street plus " 123" is 24 long; 16 - 3 = 13
                            // letters are kept, giving 13 + 4 + 3 = 20 characters.
                            val desiredFirstPartLength = if (allowedFirstPartLength > 0) beforeSpace.take(allowedFirstPartLength).trimEnd() else ""
                            "$desiredFirstPartLength... $afterSpace"
                        }
                    } else {
                        // Example: "Main Street Station West" (24 characters) becomes "Main Street
                        // Stati...", which is 17 + 3 = 20 characters.
                        val truncatedText = pinTextRaw.take(MAX_DESTINATION_LABEL_LENGTH_WILDCARD).trimEnd()
                        if (pinTextRaw.length > MAX_DESTINATION_LABEL_LENGTH) {
                            "$truncatedText..."
                        } else {
                            pinTextRaw
                        }
                    }
                }
                val bitmap = BitmapUtils.createPinBitmap(context, R.drawable.pin_destination, pinTitleColor, endAddress, formattedPinText)
                val drawable = BitmapDrawable(context.resources, bitmap)
                // Style changes happen on the main thread; if no style is loaded by then, the
                // image is not added.
                launchInScope(Dispatchers.Main) {
                    getLoadedStyle()?.addImage(endAddress, drawable)
                }
            }

            // The icon job above is already launched, so the image is added even when there is no
            // destination point.
            if (endLocation == null) {
                return@launchInScope
            }

            val lat = endLocation.latitude
            val lng = endLocation.longitude

            // update feature
            val endAddress = "destination-pin$endAddressRaw"
            // GeoJSON points take longitude first.
            val feature = Feature.fromGeometry(Point.fromLngLat(lng, lat))
            feature.addStringProperty("image", endAddress)
            val featureCollection = FeatureCollection.fromFeature(feature)
            setCenterFeatures(featureCollection)
        }
    }

    override fun onDetach() {
        disposables.clear()
    }

    companion object {
        /**
         * Longest label that is kept without shortening.
         */
        private const val MAX_DESTINATION_LABEL_LENGTH  = 20
        /**
         * Characters kept before "...", so a cut label is at most 20 characters long.
         */
        private const val MAX_DESTINATION_LABEL_LENGTH_WILDCARD  = 17
    }

}
