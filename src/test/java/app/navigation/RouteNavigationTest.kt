package app.navigation

import android.Manifest
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.config2.LocationCache
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.route_guidance.models.enums.WebSocketBaseURL
import nl.talririx.models.listitems.destination.DestinationSearchItem
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.geojson.LineString
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNotificationManager
import rge.tech.usuarios.R
import standin.LocalHttp
import standin.directions.DirectionsServerListener
import standin.routeguidance.GuidanceServer
import standin.suggest.SuggestServer
import testing.ComposeScreen
import testing.KnownUser
import testing.PaidPro
import java.text.SimpleDateFormat

/**
 * A destination searched on the main screen gets its route from the directions server stand-in, drawn on
 * the map; started from the overview, turn-by-turn navigation runs along it, with its notification and its instruction
 * above the map, and the route guidance server's ETA on the route (its session opened by the app's route service), the arrival time the HUD's menu shows. A fix beyond the off-route threshold makes the navigator
 * recalculate from there; a fix at the destination ends the navigation.
 */
@RunWith(RobolectricTestRunner::class)
class RouteNavigationTest {

    private val context = RuntimeEnvironment.getApplication()
    private val navigator: RouteNavigator = RouteNavigator.getInstance(context)

    @After
    fun tearDown() {
        navigator.stopNavigation()
        GuidanceServer.get().reset()
        LocalHttp.stop()
    }

    @Test
    fun aRouteChosenInTheOverviewIsDrawnOnTheMapAndNavigatedWithItsNotification() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        SuggestServer.start(context.getString(R.string.url_suggest))
        SuggestServer.add(SuggestServer.Place("Dam", "Dam", "1", "1012 JS", "Amsterdam", "nl", DAM.latitude, DAM.longitude))
        DirectionsServerListener.start((navigator as NavigationRouteRequestManager).getBaseUrl())
        WebSocketBaseURL.entries.forEach { GuidanceServer.start(it.url) }
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            // The phone's GPS puts the user at Amsterdam Centraal; the known user opens the app.
            val gps = shadowOf(context.getSystemService(LocationManager::class.java))
            assertTrue("no position", waitFor { gps.simulateLocation(AMSTERDAM_CENTRAAL.gps()); LocationCache.lastLocation != null })
            val activity = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(context)).setup().get()

            // The resting map's "where to" opens the search; the suggestion's row is tapped.
            activity.binding.baseBottomSheetInclude.searchRoutePlaceholder.root.performClick()
            activity.binding.baseBottomSheetInclude.headerSearchInclude.search.setText("dam")
            val list = activity.binding.baseBottomSheetInclude.bottomsheetContent
            var index = -1
            assertTrue("no suggestion", waitFor { index = activity.bottomSheetAdapter.items.indexOfFirst { it is DestinationSearchItem }; index >= 0 })
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()

            // The overview's route is drawn on the map, ending at the Dam.
            val map = activity.mapFragment.mapController
            assertTrue("no route on the map", waitFor { map.routeFeatures().isNotEmpty() })
            val line = (map.routeFeatures().single { it.getBooleanProperty("primary") }.geometry() as LineString).coordinates()
            assertEquals(DAM.latitude, line.last().latitude(), 1e-5)
            assertEquals(DAM.longitude, line.last().longitude(), 1e-5)

            val start = activity.binding.routeOverViewBottomSheetInclude.startRouteButton
            assertTrue("no route to start", waitFor { start.isEnabled })
            start.performClick()
            assertTrue("navigation not started", waitFor { navigator.getCurrentRoute() != null })
            assertTrue("not the navigated route alone", waitFor { map.routeFeatures().size == 1 })
            // the app's route service opened a guidance session: the guidance server's ETA (the route at 50 km/h) is the route's
            assertTrue("no guidance ETA", waitFor { navigator.getCurrentRoute()?.eta != null })
            val route0 = navigator.getCurrentRoute()!!
            assertEquals(route0.route.distanceInMeters.toFloat() / (50 / 3.6) * 1000, route0.eta!!.realTtMs!!.toDouble(), 1.0)
            val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
            assertEquals(context.getString(R.string.common_navigation), notificationText(notifications))
            // as the phone moves along the route, its next instruction shows above the map and in the notification
            assertTrue("no instruction: " + ComposeScreen.texts(activity), waitFor {
                gps.simulateLocation(pointAlong(AMSTERDAM_CENTRAAL, DAM, 0.2).gps())
                ComposeScreen.texts(activity).contains("Arrive at your destination")
            })
            assertTrue("notification: " + notificationText(notifications), waitFor { notificationText(notifications) == "Arrive at your destination" })
            // the HUD (a Pro user's, opened from the live speed) shows the guidance's arrival time in its menu
            PaidPro.restore(context)
            assertTrue("no live speed", waitFor { gps.simulateLocation(pointAlong(AMSTERDAM_CENTRAAL, DAM, 0.2).gps()); "36" in ComposeScreen.texts(activity) })
            ComposeScreen.click(activity, "36")
            val hud = Robolectric.buildActivity(HUDActivity::class.java, generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == HUDActivity::class.java.name }).setup().get()
            hud.binding.rootLayout.performClick()
            assertTrue("no HUD menu", waitFor { hud.activeDialog?.isShowing == true })
            assertEquals(SimpleDateFormat("H:mm").format(navigator.getCurrentRoute()!!.eta!!.etaDate!!), hud.activeDialog!!.binding.titleText.text.toString())

            // beyond the off-route threshold the navigator recalculates from there; at the destination the navigation ends
            val route = navigator.getCurrentRoute()!!
            assertTrue("no new route after leaving the route", waitFor { gps.simulateLocation(AWAY.gps()); navigator.getCurrentRoute().let { it != null && it !== route } })
            val rerouted = navigator.getCurrentRoute()!!
            assertNotEquals(route.route.id, rerouted.route.id)
            assertEquals(AWAY.latitude, rerouted.route.startLocation!!.latitude, 1e-6)
            assertTrue("navigation still runs at the destination", waitFor { gps.simulateLocation(DAM.gps()); navigator.getCurrentRoute() == null })
        } finally {
            service.destroy()
            SuggestServer.reset()
        }
    }

    /** The direction the navigation notification shows. */
    private fun notificationText(notifications: ShadowNotificationManager): String? {
        val notification = notifications.getNotification(NOTIFICATION_ID) ?: return null
        val view = notification.contentView.apply(context, FrameLayout(context))
        return view.findViewById<TextView>(R.id.directionName).text.toString()
    }

    private fun Location.gps() = Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
        it.accuracy = 5f
        it.speed = 10f
        it.time = System.currentTimeMillis()
        it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    private fun pointAlong(from: Location, to: Location, fraction: Double) =
        location(from.latitude + (to.latitude - from.latitude) * fraction, from.longitude + (to.longitude - from.longitude) * fraction)

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        return true
    }

    private companion object {
        const val NOTIFICATION_ID = 133780085
        val AMSTERDAM_CENTRAAL = location(52.3791, 4.9003)
        val DAM = location(52.3731, 4.8926)
        val AWAY = location(52.3800, 4.8800)

        fun location(latitude: Double, longitude: Double) = Location("test").apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
        }
    }
}
