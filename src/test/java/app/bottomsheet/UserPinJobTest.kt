package app.bottomsheet

import android.Manifest
import android.graphics.RectF
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import nl.talririx.fmx.activities.main.MainActivity
import org.maplibre.android.geometry.LatLng
import testing.KnownUser
import app.progress.PrefKeys
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.fmcore.models.enums.UserPin
import nl.talririx.pro.presentation.TelveMexActivity
import nl.talririx.services.base.TalririxBaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import testing.ComposeScreen
import testing.PaidPro
import java.time.Duration

/**
 * The pin that stands for the driver on the map, chosen in the settings (main screen's footer, my vehicle, icon on the
 * map): the UFO is a Pro pin: unpaid, its tap opens the Pro offer; once paid it is confirmed, stored and shown as the
 * chosen icon, and the main map's driver icon while driving (UserPinController).
 */
@RunWith(RobolectricTestRunner::class)
class UserPinJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theUfoPinIsRefusedUnpaidAndOncePaidIsTheMapsPin() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // the known user's main screen; the app's base service runs the Pro status (PreferenceRepositoryService) the pin sheet reads
        val main = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().get()
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        main.findViewById<View>(R.id.settings).performClick()
        val controller = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val settings = controller.get()
        ComposeScreen.click(settings, app.getString(R.string.my_vehicle))
        assertTrue("no icon option", waitFor { ComposeScreen.texts(settings).contains(app.getString(R.string.icon_on_map)) })
        ComposeScreen.click(settings, app.getString(R.string.icon_on_map))
        idle(1000)

        // the third pin, the UFO (Pro), unpaid: the Pro offer opens, no confirmation
        ComposeScreen.clickTile(settings, UserPin.UFO.ordinal, grid = -1)
        assertEquals(TelveMexActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        assertFalse(ComposeScreen.texts(settings).contains(app.getString(R.string.user_this_pin)))

        // paid, back on the settings: the UFO is confirmed
        PaidPro.restore(app)
        controller.pause().resume()
        idle(1000)
        ComposeScreen.clickTile(settings, UserPin.UFO.ordinal, grid = -1)
        assertTrue("no confirmation", waitFor { ComposeScreen.texts(settings).contains(app.getString(R.string.user_this_pin)) })
        ComposeScreen.click(settings, app.getString(R.string.user_this_pin))
        assertTrue("not stored", waitFor { PrefKeys.currentUserPin.getString(app) == UserPin.UFO.name })
        assertTrue("not shown: " + ComposeScreen.texts(settings), waitFor { ComposeScreen.texts(settings).contains("Ufo") })

        // driving, the main map's driver icon is the UFO: the phone moves until its pin is the UFO, then stands while the pin
        // reaches it (each fix restarts the pin's 1.5 s glide from where it is, InterpolateLocationJob, which the idling clock ends)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        val map = main.mapFragment.mapController.mapLibreMap
        val mapView = main.mapFragment.mapView!!
        var longitude = 5.15
        assertTrue("no UFO on the map", waitFor {
            if (map.queryRenderedFeatures(RectF(0f, 0f, mapView.width.toFloat(), mapView.height.toFloat()), "custom_user_pin-symbol-bottom-layer").none { it.getStringProperty("image").startsWith("UFO_pin") }) {
                longitude += 0.0002
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.2; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis(); bearing = 90f; speed = 10f })
            }
            map.queryRenderedFeatures(map.projection.toScreenLocation(LatLng(52.2, longitude)), "custom_user_pin-symbol-bottom-layer").any { it.getStringProperty("image").startsWith("UFO_pin") }
        })
        service.destroy()
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            idle(100)
        }
        return true
    }
}
