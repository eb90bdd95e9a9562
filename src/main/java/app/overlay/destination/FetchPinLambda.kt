package app.overlay.destination

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import org.maplibre.geojson.Feature
import org.maplibre.geojson.Point

class FetchPinLambda(
    private val overlay: BaseDestinationOverlay,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        // Load the destinations of the overlay's group
        val database = overlay.database
        // Groups other than HOME, WORK and FAVORITES add nothing. A null favorites list also
        // returns before any pin is added.
        val destinations = when (overlay.destinationGroup) {
            DestinationGroup.HOME, DestinationGroup.WORK -> {
                // HOME and WORK come back as a one-element list, so a missing destination arrives
                // as a null element rather than a null list.
                listOf(database.destinationDao.getLatestByGroup(overlay.destinationGroup.databaseEnum))
            }

            DestinationGroup.FAVORITES -> {
                database.destinationDao.getGroupFiveDestinations()
            }

            else -> return

        } ?: return

        // Show all destinations
        destinations.forEach { destination ->
            val latitude = destination?.destinationLatitude
            val longitude = destination?.destinationLongitude
            // For HOME and WORK, a destination without a record or coordinates cancels the whole
            // scope and stops the loop; the job's completion then drops the features added before it.
            // A favorite without a record or coordinates is skipped.
            if (destination == null || latitude == null || longitude == null) {
                if (overlay.destinationGroup == DestinationGroup.FAVORITES) return@forEach
                scope.cancel(BaseDestinationOverlay.OverlayCancelledException("Home location not found"))
                return
            }

            // Features are added to overlay.images on the main thread.
            withContext(Dispatchers.Main) {
                val feature = Feature.fromGeometry(
                    Point.fromLngLat(longitude, latitude)
                )
                feature.addStringProperty("image", overlay.imageId)
                overlay.images.add(feature)
            }
        }
    }
}
