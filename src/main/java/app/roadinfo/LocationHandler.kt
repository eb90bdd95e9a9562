package app.roadinfo

import android.location.Location
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers

/**
 * [LocationHandler] is a functional handler implementation that processes `Location` objects.
 *
 * Implements the `(Location) -> Unit` function type to handle location updates asynchronously
 * by launching a coroutine on the default dispatcher.
 *
 * @param owner The [RoadInfoService] that receives the location updates.
 */
internal class LocationHandler(
    private val owner: RoadInfoService,
) : (Location) -> Unit {

    /**
     * Processes the incoming [Location] by launching a coroutine on the default dispatcher.
     *
     * @param location The latest [Location] update.
     */
    override fun invoke(location: Location) {
        // The update is handed to a coroutine on Dispatchers.Default rather than being processed
        // on the thread that delivered the location.
        launchInScope(Dispatchers.Default, RoadInfoService.LocationUpdateCoroutine(owner, location))
    }
}
