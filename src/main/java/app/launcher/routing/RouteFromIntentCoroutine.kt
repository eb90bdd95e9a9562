/*
 * Looks up destinations for a search string through the activity's analytics tracker and opens
 * MainActivity in a new task based on the outcome. The first match opens a route overview, an
 * empty match list opens the search screen, and a failed lookup is logged before the plain main
 * screen opens.
 */
package app.launcher.routing

import android.content.Intent
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity

class RouteFromIntentCoroutine(
    private val activity: LauncherActivity,
    private val destinationQuery: String
) {
    suspend fun run() {
        val searchResult = activity.analyticsTracker.getDestinationsForSearchString(destinationQuery)

        // Only a successful result with a non-null list reaches this block; an empty list hands
        // the raw query to the search screen instead of a destination.
        searchResult.getOrNull()?.let { destinationList ->
            if (destinationList.isEmpty()) {
                val searchIntent = Intent(activity, MainActivity::class.java).apply {
                    action = "searchRoute"
                    putExtra("destinationSearch", destinationQuery)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                activity.startActivity(searchIntent)
            } else {
                // Takes the first result
                val routeIntent = Intent(activity, MainActivity::class.java).apply {
                    action = "routeOverview"
                    putExtra("destination", destinationList[0])
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                activity.startActivity(routeIntent)
            }
        }
        searchResult.exceptionOrNull()?.let {
            val errorMessage = "Failed to on getting destination from LaunchActivity for " +
                    "destination: $destinationQuery with exception message: ${it.message}"
            // getLogger can return null, in which case the info line is skipped and only
            // Crashlytics gets the message.
            val logger = AppLog.getLogger()
            logger?.info(errorMessage)

            // If Crashlytics throws IllegalStateException, the error goes to AppLog instead and
            // MainActivity is still opened afterwards.
            try {
                FirebaseCrashlytics.getInstance().log(errorMessage)
            } catch (e: IllegalStateException) {
                AppLog.error("Exception logging to firebase crashlytics", e)
            }
            val mainIntent = Intent(activity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(mainIntent)
        }
    }
}
