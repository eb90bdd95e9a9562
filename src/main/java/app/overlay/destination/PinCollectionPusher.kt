/*
 * Wraps every feature currently in the overlay's images list into one FeatureCollection and passes
 * it to setCenterFeatures.
 */
package app.overlay.destination

import org.maplibre.geojson.FeatureCollection

class PinCollectionPusher(private val overlay: BaseDestinationOverlay) {

    fun push() {
        val featureCollection = FeatureCollection.fromFeatures(overlay.images)
        overlay.setCenterFeatures(featureCollection)
    }

}
