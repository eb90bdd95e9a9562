/*
 * Subscribes to the alerted-reports bus and keeps the latest collection. It turns the active
 * reports that have a location into point features on the overlay's center layer, adding each pin
 * image to the style only once.
 */
package app.alerts

import android.content.Context
import app.core.coroutines.addImage
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import org.maplibre.android.maps.Style
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point

/** The pins of the reports the driver is being alerted to, each with its report's pin icon. */
class AlertOverlay(context: Context) : BaseMapOverlay() {

    private val appContext = context.applicationContext
    private val disposables = SubscriptionManager()
    /**
     * Stays empty until the bus first emits, so nothing is drawn before then.
     */
    private var alertedReports: Collection<AlertedReport> = emptyList()

    override fun getOverlayId(): String = "alert_overlay"

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)
        // Redraws with the last known reports on the newly loaded style.
        showAlerts()
    }

    override fun onMapIdle() {
        // Clearing first leaves repeated idle events with just one subscription.
        disposables.clear()
        disposables.add(AppNotificationBus.getBusAlertedReports().subscribe { reports ->
            alertedReports = reports
            showAlerts()
        })
    }

    override fun onDetach() {
        disposables.clear()
    }

    private fun showAlerts() {
        // Without a loaded style nothing is drawn; the next style load redraws.
        val style = getLoadedStyle() ?: return
        val features = alertedReports.filter { it.isActive }.mapNotNull { alerted ->
            val location = alerted.report.location ?: return@mapNotNull null
            val image = "$IMAGE_PREFIX${alerted.report.pinIcon}"
            // Reports that share a pin icon share one style image.
            if (style.getImage(image) == null) style.addImage(appContext, image, alerted.report.pinIcon)
            Feature.fromGeometry(Point.fromLngLat(location.longitude, location.latitude)).apply {
                // This is the same "image" property that MapMarkerLayer sets on its center
                // features.
                addStringProperty("image", image)
            }
        }
        setCenterFeatures(FeatureCollection.fromFeatures(features))
    }

    private companion object {
        const val IMAGE_PREFIX = "alert-pin-"
    }
}
