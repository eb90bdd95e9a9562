/*
 * Builds every feature set the parking overlay draws and pushes them together on the main thread.
 * These are polygons made on Default, line outlines for zones with no inner geometry, features
 * that pass the overlay's filter, and a pin for the last clicked location when it is visible.
 */
package app.parking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.maplibre.geojson.Feature
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point

internal class RefreshOverlayJob(private val overlay: ParkingPinOverlay) {

    suspend operator fun invoke() {

        val polygonFeatures = withContext(Dispatchers.Default, CreatePolygonFeaturesCoroutine(overlay, null) as suspend CoroutineScope.() -> Any?) as List<Feature>



        val features = ArrayList<Feature>()



        // Iteration holds the zones monitor, so other code that also synchronizes on zones cannot
        // change the list meanwhile.
        synchronized(overlay.zones) {

            // Outline features for zones without inner geometry

            overlay.zones.filter { zone ->

                zone.geometry_inner.isEmpty()

            }.forEach { zone ->

                val outlineFeature = Feature.fromGeometry(LineString.fromLngLats(zone.geometry_outer.map {

                    Point.fromLngLat(it.longitude, it.latitude)

                }))

                // hashCode stores the Int hash of databaseId, and databaseId itself is also kept
                // as a string property.
                outlineFeature.addNumberProperty("hashCode", zone.databaseId.hashCode())

                outlineFeature.addStringProperty("databaseId", zone.databaseId)

                features.add(outlineFeature)

            }

        }



        val filteredFeatures = overlay.filterFeatures(ZoneFeatureCollector(overlay))

        val clickedFeatures = ArrayList<Feature>()



        overlay.lastClickedFeature?.let { featured_location ->

            if (featured_location.visible) {

                val point = Point.fromLngLat(featured_location.longitude, featured_location.latitude, null)

                val feature = Feature.fromGeometry(point)

                feature.addStringProperty("image", featured_location.image)

                clickedFeatures.add(feature)

            }

        }



        withContext(Dispatchers.Main) {

            // Polygons and filtered features share one list, and clickedFeatures is empty when no
            // visible location was clicked.
            overlay.ParkingPinSourcesUpdate(polygonFeatures + filteredFeatures, clickedFeatures, features)

        }

    }

}
