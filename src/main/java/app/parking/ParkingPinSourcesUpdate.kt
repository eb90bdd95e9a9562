/*
 * Pushes new feature sets into the overlay's map sources and schedules a debounced refresh of the
 * visible features. The full list feeds both the pin and polygon sources, highlighted features
 * feed the pop-up source and selected features feed the bordered outline source. After that,
 * setLoadingActiveCoroutine is started on the main dispatcher.
 */
package app.parking

import app.core.coroutines.launchInScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection

fun ParkingPinOverlay.ParkingPinSourcesUpdate(featureList: List<Feature>, highlightedFeatures: ArrayList<Feature>, selectedFeatures: ArrayList<Feature>) {
   with(pinSource.value as GeoJsonSource) {
      setGeoJson(FeatureCollection.fromFeatures(featureList))
      (polygonSource.value as GeoJsonSource).setGeoJson(FeatureCollection.fromFeatures(featureList))
      (popUpSource.value as GeoJsonSource).setGeoJson(FeatureCollection.fromFeatures(highlightedFeatures))
      // Restart the pending refresh of the visible features.
      refreshScope.coroutineContext.cancelChildren()
      // Every job in refreshScope is cancelled first, so calls at 0 s and 0.1 s yield a single
      // updateVisibleFeatures at 0.3 s.
      refreshScope.launch { delay(0.2.seconds); updateVisibleFeatures() }
      (borderedOuterLineSource.value as GeoJsonSource).setGeoJson(FeatureCollection.fromFeatures(selectedFeatures))
      launchInScope(Dispatchers.Main) {
         setLoadingActiveCoroutine()
      }
   }
}
