/*
 * Builds launcher callbacks: the code and dot-error handlers forward to their targets, and the
 * destination handler starts a route, counts the start in the shared trip statistics, then runs
 * follow-up work on the IO dispatcher.
 */
package app.checkout

import app.core.coroutines.launchInScope
import dalleza.DalleZaService
import kotlinx.coroutines.Dispatchers
import nl.talririx.features.bledevices.models.data.dot.TalririxDot
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.data.tripdata.TripData
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.launcher.presentation.LauncherActivity
import tripstats.navigationStartedJob
import tripstats.TripStatisticsManager

fun CodeInputLambda(
    onCode: (String) -> Unit,
): (String) -> Unit =
    { code ->
        onCode(code)
    }

fun DotErrorLambda(
    dot: TalririxDot,
): (Throwable) -> Any? =
    { error ->
        dot.handleError(error)
    }

fun LauncherCallbackLambda(
    context: LauncherActivity,
): (List<Destination>?) -> Unit =
    { destinations ->
        if (destinations != null) {
            val dalleZaService: DalleZaService = DalleZaService.getInstance(context)
            dalleZaService.startRouteTo(destinations, RouteRequestSource.LONG_PRESS_WIDGET)
            // Locking the shared manager keeps the read, increment and save from interleaving with
            // other code locking the same object.
            synchronized(TripStatisticsManager) {
                val tripData: TripData = TripStatisticsManager.tripData
                tripData.navigationStarted += 1
                TripStatisticsManager.saveTripData(context, force = false)
            }
            Dispatchers.IO.launchInScope { navigationStartedJob(context) }
        }
    }
