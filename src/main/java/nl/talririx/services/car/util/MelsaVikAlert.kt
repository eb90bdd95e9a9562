/*
 * Offers the driver a car-screen alert to start a route when the route manager reports one.
 * showMelsaVikIfNeeded checks the host's Car API level and marks this object started. On a
 * background dispatcher it reads the enabled preference and the last known location, then asks the
 * route manager to search with this object as listener. onRouteFound passes a route on only while
 * no other route is running, and showMelsaVikAlert builds the alert on the main dispatcher with
 * yes/no actions that log analytics. stop clears the started flag and detaches from the manager;
 * isStarted and shownTimestamp are shared between these paths.
 */
package nl.talririx.services.car.util

import app.analytics2.AnalyticsLogger
import android.os.SystemClock
import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Alert
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarText
import androidx.car.app.versioning.CarAppApiLevels
import androidx.core.graphics.drawable.IconCompat
import app.core.coroutines.formatRemainingTime
import app.core.coroutines.launchInScope
import domain.model.EventSource
import app.location3.GeoUtils
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import app.log2.AppLog
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.data.destinations.Destination
import rge.tech.usuarios.R
import app.settings5.RoadNameGrouper
import dalleza.DalleZaService
import data.routes.fm.TalririxRoute as NavigationRoute
import app.melsavik.MelsaVikRouteManager
import app.strings.StringResolver

class MelsaVikAlert(val carContext: CarContext) :
    MelsaVikRouteManager.MelsaVikListener {
    /**
     * Used twice: to check whether a route is already running before alerting, and to start the
     * suggested route when Yes is pressed.
     */
    private val appRouteService = DalleZaService.getInstance(carContext)
    /**
     * Set true by showMelsaVikIfNeeded and false by stop; showMelsaVikAlert reads it and bails out
     * when false.
     */
    private var isStarted = false

    fun showMelsaVikIfNeeded() {
        // Alerts and CarContext.showAlert need Car API level 5, so older hosts never get a
        // suggestion.
        if (carContext.carAppApiLevel < CarAppApiLevels.LEVEL_5) {
            AppLog.debug("Car Alert: car api level < 5; It's: ${carContext.carAppApiLevel}")
            return
        }

        // Set before the async work so showMelsaVikAlert can drop any route that arrives
        // after stop() clears this flag.
        isStarted = true
        // The preference read and the location lookup run on Dispatchers.Default rather than on
        // the caller's thread.
        launchInScope(Dispatchers.Default) {
            val melsaVikEnabledPreference =
                dagger.hilt.android.EntryPointAccessors.fromApplication(carContext, EventSource::class.java).flow2.melsaVikEnabled
            val myLocation = GeoUtils.getBestLastLocation(carContext)
            // If the preference is off or no last location exists, no search starts and no alert
            // can follow, though isStarted stays true.
            if (melsaVikEnabledPreference.get() && myLocation != null) {
                // Passing this as listener routes the manager's results back into onRouteFound and
                // the other callbacks below.
                melsaVikRouteManager.startMelsaVik(myLocation, this@MelsaVikAlert)
            }
        }
    }

    fun stop() {
        isStarted = false
        // Clearing the manager's disposables and nulling its listener together stop further
        // results from reaching this object.
        melsaVikRouteManager.disposables.clear()
        melsaVikRouteManager.listener = null
    }

    /**
     * MelsaVikListener implementation
     */
    override fun onDestinationFound(name: String, destination: Destination) {
    }

    override fun onRouteFound(route: NavigationRoute) {
        route?.let {
            // Dont show suggestion alert if an (another) route is already running
            if (appRouteService.currentRoute() == null) {
                showMelsaVikAlert(route)
            }
        }
    }

    /**
     * Calculation start and failure are ignored, so the driver sees no alert or feedback for them.
     */
    override fun onRouteCalculationStarted() {
    }

    override fun onMelsaVikFailed() {
    }

    /**
     * MelsaVik
     */
    private var shownTimestamp = -1L
    /**
     * Does nothing unless showMelsaVikIfNeeded has run and stop has not been called since.
     */
    private fun showMelsaVikAlert(route: NavigationRoute) {
        if (!isStarted) return

        launchInScope(Dispatchers.Main) {
            AnalyticsLogger.logEventWithParams(carContext, "popup_route_suggestion_shown", StringParam("device", "car"))

            // Read by the No action to measure how long the alert was on screen; elapsedRealtime
            // keeps counting while the device sleeps.
            shownTimestamp = SystemClock.elapsedRealtime()

            // Only a destinationId equal to HOME's databaseEnum gets the home icon; any other id
            // falls through to the work icon, and the label below follows the same split.
            val icon = if (route.destinationId == DestinationGroup.HOME.databaseEnum) {
                R.drawable.ic_routes_home_aa
            } else {
                R.drawable.ic_routes_work_aa
            }

            val destinationName = if (route.destinationId == DestinationGroup.HOME.databaseEnum) {
                R.string.house
            } else {
                R.string.common_work
            }

            // The localized destination name is lowercased with the default locale before it is
            // inserted into the start_route_to_x template.
            val title = carContext.getString(
                R.string.start_route_to_x,
                StringResolver.getString(
                    carContext,
                    destinationName
                ).lowercase(Locale.getDefault())
            )

            val waypoints = route.loadHmps(carContext)
            // Road names come from the route's loaded waypoints and are shown in the subtitle as
            // the roads the route takes.
            val departureRoads = RoadNameGrouper.pickRoadNames(waypoints)

            // The subtitle starts with the remaining time and a trailing space; with roads "A1"
            // and "A2" it gains the via text for "A1, A2", and with none the trailing space stays.
            var subtitle = "${formatRemainingTime(carContext, route)} "
            if (departureRoads.isNotEmpty()) {
                val roadNames = departureRoads.joinToString(", ")
                subtitle += StringResolver.getFormattedString(
                    carContext,
                    R.string.common_via,
                    roadNames
                )
            }

            // Alert Builder
            val builder = Alert.Builder(80713, CarText.create(title), 15 * 1000L)
            // The builder above gives the alert a duration of 15 * 1000 = 15000 ms.
            builder.setIcon(
                CarIcon.Builder(IconCompat.createWithResource(carContext, icon)).build()
            )
            builder.setSubtitle(CarText.create(subtitle))

            builder.addAction(
                Action.Builder()
                    .setTitle(CarText.create(StringResolver.getString(carContext, R.string.action_yes)))
                    .setIcon(
                        CarIcon.Builder(
                            IconCompat.createWithResource(
                                carContext,
                                R.drawable.ic_car_action_yes
                            )
                        ).build()
                    )
                    .setOnClickListener {
                        AnalyticsLogger.logEventWithParams(carContext, "popup_route_suggestion_start_route_pressed", StringParam("device", "car"))
                        // Tapping Yes hands the same route object to the route service to start
                        // navigation.
                        appRouteService.startRoute(route)
                    }
                    .build()
            )

            builder.addAction(
                Action.Builder()
                    .setTitle(CarText.create(StringResolver.getString(carContext, R.string.action_no)))
                    .setIcon(
                        CarIcon.Builder(
                            IconCompat.createWithResource(
                                carContext,
                                R.drawable.ic_car_action_close
                            )
                        ).build()
                    )
                    .setOnClickListener {
                        // Example: shown at 100000 ms and dismissed at 107500 ms gives 7500 ms,
                        // which toSeconds truncates to 7.
                        val dismissedAfter = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - shownTimestamp)
                        AnalyticsLogger.logEventWithParams(carContext, "popup_route_suggestion_dismissed", StringParam("dismissedAfter", dismissedAfter.toString()), StringParam("device", "car"))
                    }
                    .build()
            )

            val alert = builder.build()
            // showAlert comes from the AppManager car service, which is why the level 5 check at
            // the start is required.
            carContext.getCarService(AppManager::class.java).showAlert(alert)
        }
    }

    /**
     * Created on first use by showMelsaVikIfNeeded or stop().
     */
    private val melsaVikRouteManager: MelsaVikRouteManager by lazy {
        // Constructed with the same carContext this alert holds.
        MelsaVikRouteManager(carContext)
    }
}
