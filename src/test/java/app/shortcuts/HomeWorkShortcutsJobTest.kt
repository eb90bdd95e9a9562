package app.shortcuts

import android.content.pm.ShortcutManager
import android.location.Location
import app.config2.LocationCache
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator
import nl.talririx.fmcore.data.databases.DestinationRepository
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.launcher.presentation.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rge.tech.usuarios.R
import standin.LocalHttp
import standin.directions.DirectionsServerListener
import testing.PaidPro
import kotlin.concurrent.thread

/**
 * Job 2 of the shell: the home and work shortcuts the app publishes as it starts (UpdateShortcutsJob) start the
 * route to the stored home or work when the launcher's shortcut is tapped.
 */
@RunWith(RobolectricTestRunner::class)
class HomeWorkShortcutsJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val navigator = RouteNavigator.getInstance(context)

    @After
    fun tearDown() {
        navigator.stopNavigation()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun theHomeShortcutStartsTheRouteHome() {
        // home and work stored in an earlier run: the app's start has queued the shortcut job on the main
        // looper, which has not run yet (the database is written off the main thread, as Room asks)
        val dao = DestinationRepository(context).dao
        thread {
            dao.insert(place("Home", DestinationGroup.HOME, 52.3731, 4.8926))
            dao.insert(place("Office", DestinationGroup.WORK, 52.3390, 4.8730))
        }.join()
        DirectionsServerListener.start((navigator as NavigationRouteRequestManager).getBaseUrl())
        LocationCache.lastLocation = Location("fused").apply { latitude = 52.3791; longitude = 4.9003 }

        val shortcuts = context.getSystemService(ShortcutManager::class.java)
        PaidPro.waitFor { shortcuts.dynamicShortcuts.size == 2 }
        assertEquals(listOf(context.getString(R.string.common_home), context.getString(R.string.common_work)), shortcuts.dynamicShortcuts.map { it.shortLabel.toString() })

        // the launcher's tap on the home shortcut
        val home = shortcuts.dynamicShortcuts.first { it.id == "home_shortcut" }.intent!!
        assertEquals(LauncherActivity::class.java.name, home.component?.className)
        Robolectric.buildActivity(LauncherActivity::class.java, home).setup()

        PaidPro.waitFor { navigator.getCurrentRoute() != null }
        val end = navigator.getCurrentRoute()!!.route.endLocation!!
        assertEquals(52.3731, end.latitude, 1e-4)
        assertEquals(4.8926, end.longitude, 1e-4)
    }

    private fun place(name: String, group: DestinationGroup, latitude: Double, longitude: Double) = Destination().apply {
        locationName = name
        destinationLatitude = latitude
        destinationLongitude = longitude
        destinationGroupEnum = group.databaseEnum
    }
}
