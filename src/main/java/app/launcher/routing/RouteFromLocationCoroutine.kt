/*
 * Fills a destination with a given location and a display name, then opens MainActivity's route
 * overview for it in a new task. The name is the supplied one when isNotNullOrEmpty accepts it;
 * otherwise it is a road name looked up for the coordinates.
 */
package app.launcher.routing

import android.content.Intent
import android.location.Location
import app.core.coroutines.isNotNullOrEmpty
import app.location3.getRoadName
import app.location3.toGoogleLatLng
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import rge.tech.usuarios.R

class RouteFromLocationCoroutine(
    private val destination: Destination,
    private val location: Location,
    private val destinationName: String?,
    private val activity: LauncherActivity,
) {
    suspend fun run() {
        // The destination object is changed in place, and that same object goes into the intent
        // extra below.
        destination.setLocation(location)

        destination.locationName =
            if (destinationName.isNotNullOrEmpty()) {
                destinationName!!
            } else {
                // Without a usable name, the name is the road at these coordinates, or
                // R.string.end_location when none is found.
                getRoadName(activity.application, location.toGoogleLatLng(), R.string.end_location)
            }

        val mainIntent =
            Intent(activity, MainActivity::class.java).apply {
                action = "routeOverview"
                putExtra("destination", destination)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        activity.startActivity(mainIntent)
    }
}
