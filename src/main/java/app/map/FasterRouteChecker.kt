/*
 * Decides, through FasterRoute overrides, when the navigation engine should look for a faster
 * route and whether a returned route is accepted. shouldCheckFasterRoute throttles checks by the
 * time between location fixes. It allows a check only with more than 600 s left on the route and
 * more than 70 s left in the current step, and never when the stored route has an ETA.
 * isFasterRoute rejects a candidate whose first step is 70 s or shorter or whose second step is
 * not the upcoming step. Otherwise it accepts the candidate when its duration is at most 90% of
 * the time remaining. Rejected non-null responses are handed to the callback.
 */
package app.map

import android.content.Context
import android.location.Location
import app.analytics.configurationManager
import app.log2.AppLog
import app.navigation.RouteEtaHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.maplibre.navigation.android.navigation.v5.models.DirectionsResponse
import org.maplibre.navigation.android.navigation.v5.route.FasterRoute
import org.maplibre.navigation.android.navigation.v5.routeprogress.RouteProgress
import java.util.Date
import java.util.concurrent.TimeUnit

class FasterRouteChecker(
    val context: Context,
    private val minIntervalSeconds: Int,
    private val callback: RouteEtaHandler?
) : FasterRoute() {

    /**
     * Location of the last fix that let a check through; shouldCheckFasterRoute measures its
     * interval from this fix.
     */
    private var lastLocation: Location? = null

    /**
     * if the new route is not accepted as faster : callback.invoke(response) is triggered
     */
    override fun isFasterRoute(
        response: DirectionsResponse?,
        progress: RouteProgress?
    ): Boolean {
        // A null or empty response, or null progress, skips straight to the rejection path at the
        // end.
        if (response != null && response.routes().isNotEmpty() && progress != null) {
            val fm = callback
            // A candidate must take at most 90% of the remaining duration; for example, with 1000
            // s remaining it must take 900 s or less.
            val maxTimeDiff = 0.9
            val durationRemaining = progress.durationRemaining()
            val route = response.routes()[0]

            // Stays true when the route has no legs or at most two steps, so such routes skip the
            // step checks and go straight to the duration check.
            var dummyOrNull = true
            run legsCheck@{
                val legs = route.legs()
                if (legs == null || legs.isEmpty()) return@legsCheck
                val steps = legs[0].steps()
                if (steps == null || steps.size <= 2) return@legsCheck

                val first = steps[0]
                val second = steps[1]

                // A first step of 70 s or less fails this check.
                dummyOrNull = first.duration() > 70
                AppLog.d("[FMFasterRouteEngine] first step of new route is valid: $dummyOrNull")
                if (dummyOrNull) {
                    // The candidate's second step must equal the step the user is about to reach
                    // on the current route.
                    dummyOrNull =
                        progress.currentLegProgress().upComingStep() != null && progress.currentLegProgress()
                            .upComingStep() == second
                    AppLog.d("[FMFasterRouteEngine] second step of new route is valid: $dummyOrNull")
                    // both steps are valid, continue with the duration check
                    if (dummyOrNull) return@legsCheck
                }

                AppLog.logger?.info("[FMFasterRouteEngine] No faster route found, first and second step were not valid")
                try {
                    FirebaseCrashlytics.getInstance().log("[FMFasterRouteEngine] No faster route found, first and second step were not valid")
                } catch (ise: IllegalStateException) {
                    AppLog.logErrorThrowable(
                        "Exception logging to firebase crashlytics",
                        ise
                    )
                }
                // This return leaves isFasterRoute itself, not just the run block, after the
                // rejected response is handed to the callback.
                fm?.invoke(response)
                return false
            }

            route.duration()?.let {
                // A null duration is treated as not faster and falls through to the rejection path
                // below.
                if (it <= durationRemaining * maxTimeDiff) {
                    AppLog.logger?.info("[FMFasterRouteEngine] Faster route was found!")
                    try {
                        FirebaseCrashlytics.getInstance().log("[FMFasterRouteEngine] Faster route was found!")
                    } catch (ise: IllegalStateException) {
                        AppLog.logErrorThrowable(
                            "Exception logging to firebase crashlytics",
                            ise
                        )
                    }
                    return true
                }
            }
        }

        // Also reached when a candidate passed the step checks but was not fast enough.
        AppLog.logger?.info("[FMFasterRouteEngine] No faster route found, response or progress was invalid or null")
        try {
            FirebaseCrashlytics.getInstance().log("[FMFasterRouteEngine] No faster route found, response or progress was invalid or null")
        } catch (ise: IllegalStateException) {
            AppLog.logErrorThrowable(
                "Exception logging to firebase crashlytics",
                ise
            )
        }

        // Slower or invalid candidates are handed to the callback; a null response is not.
        if (response != null) this.callback?.invoke(response)
        return false
    }


    override fun shouldCheckFasterRoute(location: Location?, progress: RouteProgress?): Boolean {
        // No check is made while the stored route from configurationManager has an ETA.
        if (location == null || progress == null || configurationManager.loadRoute(context)?.eta != null) {
            return false
        }

        // The first fix seeds lastLocation and gives a 0 s difference, so it triggers no check
        // unless minIntervalSeconds is zero or less.
        if (lastLocation == null) {
            lastLocation = location
        }

        // Whole seconds between the two fixes, truncated: a 2500 ms gap becomes 2.
        val timeDiffInSeconds: Long = lastLocation?.let { lastLoc ->
            val lastDate = Date(lastLoc.time)
            val currentDate = Date(location.time)
            TimeUnit.SECONDS.convert(
                currentDate.time - lastDate.time,
                TimeUnit.MILLISECONDS
            )
        } ?: 0L


        // lastLocation advances only when the interval has passed, even if the duration thresholds
        // below then block the check.
        if (timeDiffInSeconds >= minIntervalSeconds) {
            lastLocation = location
            val staticThreshold = 600
            // The remaining route duration is truncated to whole seconds before the comparison, so
            // 600.9 s becomes 600 and fails.
            val validRouteDurationRemaining: Boolean =
                progress.durationRemaining().toInt() > staticThreshold

            AppLog.d("[FMFasterRouteEngine] validRouteDurationRemaining = $validRouteDurationRemaining")
            if (validRouteDurationRemaining) {
                // The current step must have more than 70 s left, the same limit that
                // isFasterRoute applies to a candidate's first step.
                val staticStepThreshold = 70
                val validRouteStepDurationRemaining: Boolean =
                    progress.currentLegProgress().currentStepProgress().durationRemaining()
                        .toInt() > staticStepThreshold

                AppLog.d("[FMFasterRouteEngine] validRouteStepDurationRemaining = $validRouteStepDurationRemaining")
                if (validRouteStepDurationRemaining) {
                    AppLog.logger?.info("[FMFasterRouteEngine] Checking for a faster route!")
                    try {
                        FirebaseCrashlytics.getInstance().log("[FMFasterRouteEngine] Checking for a faster route!")
                    } catch (ise: IllegalStateException) {
                        AppLog.logErrorThrowable(
                            "Exception logging to firebase crashlytics",
                            ise
                        )
                    }

                    return true
                }
            }
        }

        return false
    }
}
