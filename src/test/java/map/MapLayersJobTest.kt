package map

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Base64
import nl.talririx.services.base.TalririxBaseService
import standin.LocalHttp
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener
import android.view.View
import androidx.core.content.FileProvider
import app.config2.LocationCache
import app.map.MapLibreMapController
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.geometry.LatLng
import org.maplibre.geojson.Point
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import rge.tech.usuarios.R
import testing.ComposeScreen
import testing.KnownUser
import testing.PaidPro
import java.time.Duration

/**
 * The main map from the known user's start, on the host's stand-in for MapLibre's renderer: its style, its standing
 * layers and the driver's pin where the device is.
 */
@RunWith(RobolectricTestRunner::class)
class MapLayersJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private var screen: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        LocationCache.lastLocation = null
    }

    @Test
    fun theMapLoadsItsStyleWithTheStandingLayersAndTheDriversPin() {
        val controller = knownUsersMainActivity().mapFragment.mapController
        assertTrue("no style loaded", waitFor { controller.overlayManager.style != null })
        val map = controller.mapLibreMap
        val style = map.style!!
        assertEquals(MapLibreMapController.STYLE_URL_LIGHT, style.uri)
        for (overlay in listOf("speed_cams", "speed_traps", "traffic_jams", "incidents", "alrarex", "police_hotspots", "avg_speed_checks", "custom_user_pin")) {
            assertNotNull(overlay, style.getLayer("$overlay-symbol-center-layer"))
        }
        val pin = map.queryRenderedFeatures(map.projection.toScreenLocation(LatLng(LATITUDE, LONGITUDE)), "custom_user_pin-symbol-bottom-layer").single()
        assertEquals(LATITUDE, (pin.geometry() as Point).latitude(), 1e-6)
        assertNotNull(style.getImage(pin.getStringProperty("image")))
    }

    /** The known user's start with the device at a place: the launcher's intent to the main screen. */
    private fun knownUsersMainActivity(): MainActivity {
        host.AndroidKeyStoreProvider.install()
        // FileProvider keeps each authority's roots in a static cache, which outlives the previous test's files dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        LocationCache.lastLocation = null
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = LATITUDE; longitude = LONGITUDE; accuracy = 5f; time = System.currentTimeMillis()
        })
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        // the screen's first frame lays out its pager, which adds the map's fragment
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().also { screen = it; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }.get()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return true
    }

    private companion object {
        const val LATITUDE = 52.3791
        const val LONGITUDE = 4.9003
    }
}

/**
 * The main map's attribution opens its sheet. A process of its own: a test run before it in one JVM leaves the host's
 * process-wide state to the next test's new application (FileProvider's cached roots of the old files dir, which the
 * main screen's dashboard throws on). Two main screens of one application both show the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class MapAttributionJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theMapsAttributionOpensTheAttributionSheet() {
        host.AndroidKeyStoreProvider.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().get()
        PaidPro.waitFor { activity.mapFragment.mapLibreMapFlow.value != null }
        val sheet = app.getString(R.string.powered_by_openstreetmap_description)
        assertFalse(sheet in ComposeScreen.texts(activity))
        activity.mapFragment.mapView!!.findViewWithTag<View>("attrView").performClick()
        PaidPro.waitFor { sheet in ComposeScreen.texts(activity) }
        // its "more information" opens OpenStreetMap's copyright page
        ComposeScreen.click(activity, app.getString(R.string.more_information))
        assertEquals("http://www.openstreetmap.org/copyright", shadowOf(activity).nextStartedActivity.data.toString())
    }
}

/** A speed trap the reports back end serves, synced by the app's base service (an unpaid user's), is on the main map's speed traps' layer. */
@RunWith(RobolectricTestRunner::class)
class MapReportsLayerJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun aServedSpeedTrapIsOnTheSpeedTrapsLayer() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        for (url in listOf(R.string.url_report_data_base, R.string.url_report_data_base_test)) ReportsServerListener.startData(app.getString(url))
        val trap = """{"report":{"country_code":"NL","type_id":0,"latitude":52.3791,"longitude":4.9003,"heading":90}}"""
        ReportsServer.get().submit("", Base64.encodeToString(trap.toByteArray(), Base64.NO_WRAP))
        val activity = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().get()
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            val deadline = System.currentTimeMillis() + 60_000
            fun shown(): Boolean {
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.3791; longitude = 4.9003; accuracy = 5f; time = System.currentTimeMillis() })
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val map = activity.mapFragment.mapLibreMapFlow.value
                return map != null && map.queryRenderedFeatures(map.projection.toScreenLocation(LatLng(52.3791, 4.9003)), "speed_traps-symbol-center-layer").isNotEmpty()
            }
            while (!shown() && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertTrue("no speed trap on the map", shown())
        } finally {
            service.destroy()
        }
    }
}
