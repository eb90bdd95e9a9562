/*
 * Rebuilds the zone-code icon layer from the overlay's visible features. At zoom 15 or more, each
 * feature carrying a zone code id and a location becomes a point feature whose image property
 * names that id, and these are published to zoneCodeSource. Below 15 the source gets an empty
 * collection, which clears the icons. A second pass gets or draws an icon for each zone code and
 * registers it on the main thread.
 */
package app.parking

import android.graphics.drawable.BitmapDrawable
import app.core.coroutines.launchOn
import app.progress.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point

internal class CurrentVisibleFeaturesJob(private val overlay: ParkingPinOverlay) {

    operator fun invoke() {
        val dynamicIconFeatures = ArrayList<Feature>()

        if (overlay.zoom >= 15.0) {
            overlay.visibleFeatures.filter { feature ->
                feature.hasProperty("zoneCodeId") &&
                        feature.hasProperty("locationLat") &&
                        feature.hasProperty("locationLng")
            }.forEach { feature ->
                val zoneCodeId = feature.getStringProperty("zoneCodeId")
                overlay.loadedImageIds.add(zoneCodeId!!)

                // The coordinates are stored as strings, so a non-numeric value throws
                // NumberFormatException and stops the whole pass.
                val lat = feature.getStringProperty("locationLat").toDouble()
                val lng = feature.getStringProperty("locationLng").toDouble()
                val dynamicFeature = Feature.fromGeometry(Point.fromLngLat(lng, lat, null))
                dynamicFeature.addStringProperty("image", zoneCodeId) // Stick this on here so we can assign the appropriate image to this feature
                dynamicIconFeatures.add(dynamicFeature)
            }
        }

        val source = overlay.zoneCodeSource.value

        (source as GeoJsonSource).setGeoJson(FeatureCollection.fromFeatures(dynamicIconFeatures))



        // Aight lets create all of those dynamic zone code icons needed.
        val context = overlay.appContext
        val clickedIconSet = overlay.clickedLocationIds

        if (overlay.zoom >= 15.0) {
            overlay.visibleFeatures.filter { feature ->
                feature.hasProperty("zoneCodeId")
            }.forEach { feature ->


                val zoneCodeId = feature.getStringProperty("zoneCodeId")
                val zoneCodeCode = feature.getStringProperty("zoneCodeB2CCode")

                val cached = clickedIconSet.firstOrNull { entry -> entry.first == zoneCodeId }
                val selected = overlay.selectedLocation
                val clickLocationId = String.format(overlay.popOutIconFormat, selected?.databaseId.toString())

                // Icons get 0.5 only while a location is selected and this id differs from the
                // selection's pop-out id; with no selection every icon gets 1.0.
                val gray =
                    if (selected != null && zoneCodeId != clickLocationId)
                        0.5f
                    else
                        1.0f

                // A cached drawable is reused as is, so gray only affects icons drawn for the
                // first time; zoneCodeB2CCode must be present or the !! throws.
                val drawable = cached?.second ?: BitmapDrawable(context.resources, BitmapUtils.createIconBitmap(context, zoneCodeCode!!, gray))

                // Ensure that the return value of this image is stored.
                clickedIconSet.add(Pair(zoneCodeId, drawable))

                // Image registration runs later on Main, so icons may appear after the source has
                // already been updated.
                launchOn(Dispatchers.Main) {
                    (AddZoneCodeImagesCoroutine(overlay, zoneCodeId, drawable, null) as suspend CoroutineScope.() -> Any?).invoke(this)
                }
            }
        }
    }

}
