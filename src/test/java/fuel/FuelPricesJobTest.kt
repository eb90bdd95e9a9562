package fuel

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.parse.ParseUser
import org.json.JSONObject
import standin.parse.ParseServer
import standin.LocalHttp
import standin.fuel.FuelPriceServer
import standin.fuel.FuelPriceServerListener
import nl.talririx.services.base.TalririxBaseService
import fuel.enums.FuelType
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.menu.presentation.deprecated.MenuActivity
import testing.KnownUser
import nl.talririx.fmcore.models.data.destinations.Destination
import testing.ComposeScreen
import testing.PaidPro
import rge.tech.usuarios.R

/**
 * Job 37 needs Pro: unpaid, the fuel prices link opens the Pro pricing screen, and the fuel sheet is not opened; paid,
 * it opens the main screen's fuel stations sheet, where a user without a fuel type picks one first (stored in their
 * profile), and lists the fuel back end's stations around the device's first fix; a station picked there is routed to.
 */
@RunWith(RobolectricTestRunner::class)
class FuelPricesJobTest {
    @Test
    fun fuelLinkWithoutProOpensThePricing() {
        host.AndroidKeyStoreProvider.install()
        // the link as the browser sends it: Android opens the activity the manifest resolves it to
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.open_app_link) + "/fuel/home"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        val launcher = Robolectric.buildActivity(Class.forName(target) as Class<out Activity>, link).setup().get()
        ShadowLooper.idleMainLooper()

        val started = generateSequence { shadowOf(launcher).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className?.endsWith(".TelveMexActivity") == true })
        assertEquals(emptyList<Intent>(), started.filter { it.getBooleanExtra("extra_open_fuel", false) })
    }

    @Test
    fun fuelLinkOfAPaidUserOpensTheStationsSheet() {
        host.AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication()
        PaidPro.restore(app)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.open_app_link) + "/fuel/home"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        val launcher = Robolectric.buildActivity(Class.forName(target) as Class<out Activity>, link).setup().get()
        ShadowLooper.idleMainLooper()
        val mainIntent = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.getBooleanExtra("extra_open_fuel", false) }
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        PaidPro.waitFor { app.getString(R.string.fuel_type_diesel) in ComposeScreen.texts(main) }

        ComposeScreen.click(main, app.getString(R.string.fuel_type_diesel))
        val profile = { JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to ParseUser.getCurrentUser().sessionToken), null).body) }
        PaidPro.waitFor { profile().optString("fuel_type") == FuelType.DIESEL.code }
        PaidPro.waitFor { app.getString(R.string.fuel_type_diesel) !in ComposeScreen.texts(main) }
        // the stations sheet shows the picked fuel type and waits for the stations the map shows
        val shown = ComposeScreen.texts(main)
        assertTrue(shown.toString(), app.getString(FuelType.DIESEL.subtitleRes) in shown && app.getString(R.string.fuel_stations_will_display) in shown)

        // the device's first fix brings the map to the user: the fuel back end's station there is listed
        FuelPriceServer.get().reset()
        FuelPriceServer.get().addStation(FuelPriceServer.Station(7, "Tango Hilversum", "Larenseweg 1", "NL", 52.2005, 5.1505).price(FuelType.DIESEL.code, 1789).price(FuelType.EURO95.code, 2059))
        FuelPriceServerListener.start(app.getString(R.string.url_fuel_pricing))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val deadline = System.currentTimeMillis() + 20_000
            while ("Tango Hilversum" !in ComposeScreen.texts(main) && System.currentTimeMillis() < deadline) {
                shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.2; longitude = 5.15; accuracy = 5f; time = System.currentTimeMillis()
                })
                ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            val texts = ComposeScreen.texts(main)
            assertTrue(texts.toString(), "Tango Hilversum" in texts && texts.any { it.endsWith("1.789") || it.endsWith("1,789") })
            // the price of the chosen fuel only
            assertTrue(texts.toString(), texts.none { it.endsWith("2.059") || it.endsWith("2,059") })

            // the station picked in the list shows its details, whose route opens the route overview to it
            ComposeScreen.click(main, "Tango Hilversum")
            PaidPro.waitFor { app.getString(R.string.start_route_btn_text) in ComposeScreen.texts(main) }
            ComposeScreen.click(main, app.getString(R.string.start_route_btn_text))
            val route = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == "routeOverview" }
            val destination = route.getParcelableExtra("destination", Destination::class.java)!!
            assertEquals("Tango Hilversum", destination.locationName)
            assertEquals(52.2005, destination.destinationLatitude!!, 1e-6)
            assertEquals(MainActivity::class.java.name, route.component?.className)
        } finally {
            service.destroy()
            LocalHttp.stop()
        }
    }
}

/** The menu's fuel entry of a paid user opens the same sheet on the main screen (its own class: the store's payment is static). */
@RunWith(RobolectricTestRunner::class)
class FuelMenuJobTest {
    @Test
    fun menuFuelEntryOfAPaidUserOpensTheStationsSheet() {
        host.AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication()
        PaidPro.restore(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().get()
        // a user without a fuel type picks one when the map starts
        PaidPro.waitFor { app.getString(R.string.fuel_type_diesel) in ComposeScreen.texts(main) }
        ComposeScreen.click(main, app.getString(R.string.fuel_type_diesel))
        PaidPro.waitFor { app.getString(R.string.fuel_type_diesel) !in ComposeScreen.texts(main) }
        assertTrue(app.getString(R.string.fuel_stations_will_display) !in ComposeScreen.texts(main))
        main.binding.footerInclude.hamburgerMenu.performClick()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ComposeScreen.click(menu, app.getString(R.string.menu_fuel))
        // the menu closes on the main screen, which opens the fuel stations sheet
        PaidPro.waitFor { menu.isFinishing && app.getString(R.string.fuel_stations_will_display) in ComposeScreen.texts(main) }
    }
}
