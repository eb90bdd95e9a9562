/*
 * Chooses and starts a route automatically. A calendar event starting soon takes priority;
 * otherwise the last known location predicts a home or work commute, and the route goes to the
 * group from toggleHomeAndWork if the trip cache holds a similar trip. Every path ends in
 * requestRoute, whose first result passes through RouteSelectionHandler to a callback that
 * publishes the target on stableParams. commuteInfo is shared mutable state:
 * fetchHomeAndWorkDestinations sets it, and startCommuteRoute and InsertCommuteInfoIfInsideRadius
 * read it.
 */
package app.navigate.auto

import android.content.Context
import android.location.Location
import app.calendar.CalendarDao
import app.core.coroutines.launchInScope
import app.launcher.factory.ToastManager
import app.location3.getBestLastLocation
import app.navigate.repository.TripCacheManager
import route.AppRouteService
import app.route.RouteListenerAdapter
import app.settings5.PreferenceKeys
import commute.CommuteInformation
import data.routes.fm.TalririxRoute
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import nl.talririx.fmcore.data.databases.DestinationDatabase
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.models.data.calendar.AppCalendarEvent
import rge.tech.usuarios.R
import dalleza.DalleZaService

@Singleton
class StartNavigationAutomaticallyUseCase @Inject constructor(
    val context: Context,
    val commuteRepository: TripCacheManager,
) {
    /**
     * With no replay or buffer, emit suspends until every current subscriber has taken the value,
     * and a value emitted with no subscribers is dropped.
     */
    val stableParams: MutableSharedFlow<Pair<DestinationGroup, String>> =
        MutableSharedFlow<Pair<DestinationGroup, String>>()
    /**
     * This is the same flow instance, so collectors of either property see the same emissions.
     */
    val toastFlow: MutableSharedFlow<Pair<DestinationGroup, String>> = stableParams

    var commuteInfo: CommuteInformation? = null

    fun requestRoute(
        destination: Destination?,
        onComplete: () -> Unit,
    ) {
        val requestManager: AppRouteService = DalleZaService.getInstance(commuteRepository.context)
        val location =
            commuteRepository.context.getBestLastLocation()
        // A missing location or destination falls back to 0.0 coordinates, and bearing is sent
        // only when the fix has one. Only the first returned route is used, so an empty list means
        // onComplete never runs.
        requestManager.calculateRoute(
            CalculateRouteRequest(
                latitudeFrom = location?.latitude ?: 0.0,
                longitudeFrom = location?.longitude ?: 0.0,
                latitudeTo = destination?.destinationLatitude ?: 0.0,
                longitudeTo = destination?.destinationLongitude ?: 0.0,
                routeRequestSource = RouteRequestSource.NAVIGATE_AUTOMATICALLY,
                "",
                "",
                bearing = location?.takeIf { it.hasBearing() }?.bearing,
            ),
            RouteListenerAdapter { routes: ArrayList<TalririxRoute> ->
                routes.firstOrNull()?.let(
                    RouteSelectionHandler(
                        this,
                        onComplete,
                    ),
                )
            },
        )
    }

    /**
     * True only when both locations exist and are under 1000 m apart: 999.9 m gives true, while
     * 1000 m or a null on either side gives false.
     */
    fun isWithinRadius(
        location: Location?,
        destination: Destination?,
    ) = destination?.getLocation()?.let { b ->
        location?.let { a -> a.distanceTo(b) < 1_000 }
    } ?: false

    suspend fun fetchHomeAndWorkDestinations() {
        val context = commuteRepository.context
        val destinationDao =
            DestinationDatabase.getDatabase(context).getDestinationDao()

        val homeDestination = destinationDao.getLatestByGroup(DestinationGroup.HOME.databaseEnum)
        val workDestination = destinationDao.getLatestByGroup(DestinationGroup.WORK.databaseEnum)

        // Home is checked first, so HOME wins when both are in range. If neither is in range, any
        // earlier prediction is replaced with null.
        commuteInfo = when {
            isWithinRadius(this.context.getBestLastLocation(), homeDestination) ->
                CommuteInformation(
                    Calendar.getInstance(),
                    DestinationGroup.HOME,
                )

            isWithinRadius(this.context.getBestLastLocation(), workDestination) ->
                CommuteInformation(
                    Calendar.getInstance(),
                    DestinationGroup.WORK,
                )

            else -> null
        }
    }

    fun showRouteStartedToast(location: String) {
        ToastManager.getHolder().getInstance(context).show(
            ToastManager.AlertState(
                message = context.getString(R.string.route_started_to_x, location),
                duration = ToastManager.ToastDuration.LONG,
            ),
        )
    }

    suspend fun runAutomaticNavigation() {
        // Old trips are removed before startCommuteRoute checks the cache for a similar trip.
        commuteRepository.deleteOldTrips()

        // Only take the next event if it starts within the next two hours
        val event = CalendarDao.getNextEvent(
            context = commuteRepository.context,
            calendarIds = PreferenceKeys.linkedCalendars.get(commuteRepository.context).mapNotNull { it.toIntOrNull() }.toSet(),
        )?.takeIf {
            (
                Calendar.getInstance().apply {
                    // The range runs from 120 minutes before begin up to begin, both ends
                    // included. For example, with begin at 14:00, any time from 12:00 to 14:00
                    // qualifies, and an event that has already started is skipped.
                    time = Date(it.begin)
                    add(Calendar.MINUTE, -120)
                }..Calendar.getInstance().apply {
                    time = Date(it.begin)
                }
                ).contains(Calendar.getInstance())
        }

        // The commute path runs only when no event qualifies.
        if (event != null) {
            startRouteToCalendarItem(event)
        } else {
            fetchHomeAndWorkDestinations()
            startCommuteRoute()
        }
    }

    suspend fun startCommuteRoute() {
        // Without a prediction, no route is requested.
        val prediction = commuteInfo ?: return
        if (commuteRepository.hasSimilarTrip(prediction)) {
            // The target is the group toggleHomeAndWork returns for the predicted start group.
            val group =
                DestinationGroup.toggleHomeAndWork(prediction.startLocationGroup)
            startRouteToDestinationGroup(group)
        }
    }

    suspend fun startRouteToCalendarItem(event: AppCalendarEvent) {
        // We need to first resolve location to destination info
        val response =
            commuteRepository.fetchRemote(search = event.locationName)

        // If the search fails or finds nothing, the destination is null, and the route is
        // requested toward 0.0, 0.0.
        requestRoute(
            destination = response.getOrNull()?.firstOrNull(),
        ) {
            // The completion callback is not suspending, so the emit is launched on
            // Dispatchers.Default.
            launchInScope(kotlinx.coroutines.Dispatchers.Default) {
                CalendarItemRouteEmitter(this@StartNavigationAutomaticallyUseCase, event).invoke()
            }
        }
    }

    suspend fun startRouteToDestinationGroup(group: DestinationGroup) {
        val destinationDao =
            DestinationDatabase.getDatabase(context).getDestinationDao()

        // A missing destination still leads to a route request with null.
        val destination = destinationDao.getLatestByGroup(group.databaseEnum)

        requestRoute(
            destination,
            DestinationGroupToastAction(this, group),
        )
    }
}
