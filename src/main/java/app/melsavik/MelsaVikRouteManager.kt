/*
 * Runs a route suggestion. startMelsaVik stores the listener, checks the popup preference, and
 * subscribes to bus events. Each event goes through a PointOfInterestSelectHandler with a
 * PointOfInterestHandler created for that start. Route results come back through the RouteListener
 * methods, which report the first route or a failure to the same shared listener. MelsaVikCallback
 * reads that listener and the service from here, so startMelsaVik must run first.
 */
package app.melsavik

import android.content.Context
import android.location.Location
import app.eventbus.SubscriptionManager
import kotlinx.coroutines.coroutineScope
import nl.talririx.fmcore.data.databases.DestinationRepository
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.enums.CalculateRouteResponse
import nl.talririx.models.eventbuses.MelsaVikBus
import app.route.RouteListener
import dalleza.DalleZaService
import data.routes.fm.TalririxRoute as NavigationRoute
import app.settings5.PreferenceKeys

class MelsaVikRouteManager(val context: Context) : RouteListener {

    // Interface for callbacks during route suggestion
    interface MelsaVikListener {
        fun onDestinationFound(destinationText: String, destination: Destination)
        fun onRouteCalculationStarted()
        fun onRouteFound(route: NavigationRoute)
        fun onMelsaVikFailed() // Call when route suggestion can't be done
    }

    /** The job PointOfInterestHandler launches when no point of interest was found: the suggestion failed. */
    class MelsaVikFailureJob(
        private val listener: MelsaVikListener,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * Ignores the scope and only tells the listener the suggestion failed.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            listener.onMelsaVikFailed()
        }
    }

    // Passed-in variables
    var listener: MelsaVikListener? = null

    /**
     * The service is fetched on first access, for example by MelsaVikCallback when it requests a
     * route.
     */
    val dalleZaService: DalleZaService by lazy {
        DalleZaService.getInstance(
            context
        )
    }

    /**
     * Holds the bus subscription. It is cleared on each start, so only the latest subscription
     * stays active.
     */
    @JvmField val disposables = SubscriptionManager()
    private val databaseHolder: DestinationRepository by lazy { DestinationRepository(context) }

    // Public methods
    fun startMelsaVik(currentLocation: Location, melsaVikListener: MelsaVikListener) {
        // The listener is stored before the preference check, so it is replaced even when the
        // suggestion stops right away.
        this.listener = melsaVikListener
        // Stop right away when route suggestions are disabled
        if (PreferenceKeys.configRoutePopupEnabled.isEnabled(context).not()) {
            melsaVikListener.onMelsaVikFailed()
            return
        }

        val poiHandler = PointOfInterestHandler(this, currentLocation, melsaVikListener)

        // Dropping the previous subscription keeps repeated starts from handling each bus event
        // more than once.
        disposables.clear()
        disposables.add(MelsaVikBus.getBusTalneLio().subscribe {
            PointOfInterestSelectHandler(this, poiHandler).invoke(it)
        })
    }

    /**
     * Both database lookups are evaluated before the callback runs. The callback gets the latest
     * home destination first and the latest work destination second.
     */
    suspend fun getHomeAndWorkDestinations(callback: LabelDestinationsLambda) {
        coroutineScope {
            callback(
                databaseHolder.dao.getLatestByGroup(DestinationGroup.HOME.databaseEnum),
                databaseHolder.dao.getLatestByGroup(DestinationGroup.WORK.databaseEnum)
            )
        }
    }

    // RouteListener callbacks
    override fun onRouteCalculated(
        response: CalculateRouteResponse,
        routes: ArrayList<NavigationRoute>?
    ) {
        // Only the first route is used. A null or empty list is reported as a failure.
        val route = routes?.firstOrNull()
        if (route != null) {
            listener?.onRouteFound(route)
        } else {
            listener?.onMelsaVikFailed()
        }
    }

    /**
     * On an error the listener receives neither onRouteFound nor onMelsaVikFailed.
     */
    override fun onRouteError(route: NavigationRoute?) {
        // Route errors are ignored
    }
}
