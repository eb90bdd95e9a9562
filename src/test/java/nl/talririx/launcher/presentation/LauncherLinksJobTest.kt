/*
 * Checks that LauncherActivity sends each app link, custom action, notification intent and geo
 * intent on to the right activities. open() resolves an intent through the package manager unless
 * it already names a class, builds the launcher with it, and collects the intents the launcher
 * starts until an optional predicate over them holds. The assertions compare the started class
 * names in order, with MainActivity first wherever a screen opens over the map, and check chosen
 * extras. The first test signs up a user on the local Parse server and waits for the parking flag
 * before it walks its table, and stopBackEnds clears the suggestion server, local HTTP and cached
 * location after each test.
 */
package nl.talririx.launcher.presentation

import android.content.Intent
import android.location.Location
import android.net.Uri
import app.account2.AccountManager
import app.config2.LocationCache
import app.settings5.PreferenceKeys
import com.parse.ParseUser
import nl.talririx.controllers.activities.achievements.AchievementsActivity
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.features.bledevices.views.activities.DeviceActivity
import nl.talririx.features.common4411.norsavex.NorsavexActivity
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.features.talvera.main.AddTripDetailsActivity
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.menu.presentation.deprecated.MenuActivity
import nl.talririx.pro.presentation.TelveMexActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.LocalHttp
import standin.parse.ParseServer
import standin.suggest.SuggestServer
import testing.PaidPro

/**
 * Jobs 1-2 of the shell: every app link, action and navigation intent the launcher is sent, resolved
 * through the manifest as Android does (or sent to the launcher by name, as the notifications do),
 * opens its screen over the map.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherLinksJobTest {
    /**
     * The application from Robolectric; the link prefix, the package manager and the preferences
     * are all read through it.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, failed ones included, so a place, server or cached position from one
     * test does not leak into the next.
     */
    @After
    fun stopBackEnds() {
        SuggestServer.reset()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun everyLinkOpensItsScreenOverTheMap() {
        host.AndroidKeyStoreProvider.install()
        // ParseUser.becomeInBackground takes a session token, so signUp's result is used as one,
        // and waitForCompletion blocks until the user is current.
        ParseUser.becomeInBackground(ParseServer.get().signUp("links@example.com", "Secret-123")).waitForCompletion()
        // Hands the now current Parse user to the account manager, so the app treats the
        // launcher's intents as coming from a signed-in user.
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        // link path -> the screen opened over the map, and the extra that tells it what to show
        val links = listOf<Triple<String, Class<*>?, String?>>(
            Triple("/profile/home", MenuActivity::class.java, "extraDeeplinkProfile"),
            Triple("/toll/home", NorsavexActivity::class.java, null),
            Triple("/toll/history", NorsavexActivity::class.java, "extraDeeplinkHistory"),
            Triple("/toll/payment", NorsavexActivity::class.java, "extraDeeplinkPayment"),
            Triple("/verified/iban-toll", NorsavexActivity::class.java, "extraTwikeyPaymentAdded"),
            Triple("/verified/creditcard-toll", NorsavexActivity::class.java, "extraCreditCardPaymentAdded"),
            Triple("/verified/onboarding/iban-toll", NorsavexActivity::class.java, "extraTwikeyPaymentAddedOnboarding"),
            Triple("/verified/onboarding/creditcard-toll", NorsavexActivity::class.java, "extraCreditCardPaymentAddedOnboarding"),
            // unpaid: the Pro links and trip logging open the pricing screen
            Triple("/pro/home", TelveMexActivity::class.java, null),
            Triple("/pro/purchase", TelveMexActivity::class.java, null),
            Triple("/pro/plus-purchase", TelveMexActivity::class.java, "proType"),
            Triple("/trip-logging/home", TelveMexActivity::class.java, null),
            Triple("/device/home", DeviceActivity::class.java, null),
            // parking is on in the app config downloaded at the start: its links open the map's parking parts
            Triple("/parking/home", null, "extra_open_parking"),
            Triple("/parking/payment", null, "extra_open_parking_payment"),
            Triple("/verified/iban-parking", null, "extraTwikeyPaymentAdded"),
            Triple("/verified/creditcard-parking", null, "extraCreditCardPaymentAdded"),
            Triple("/verified/onboarding/iban-parking", null, "extraTwikeyPaymentAddedOnboarding"),
            Triple("/verified/onboarding/creditcard-parking", null, "extraCreditCardPaymentAddedOnboarding"),
        )
        // The parking links expect the map's parking parts, so the table waits until the
        // downloaded config has turned the parking preference on.
        PaidPro.waitFor { PreferenceKeys.parkingEnabled.getBoolean(context) }
        // Expected starts are MainActivity alone when screen is null, else MainActivity then
        // screen: "/toll/home" expects MainActivity and NorsavexActivity, and "/parking/home"
        // expects MainActivity only.
        for ((path, screen, extra) in links) {
            // The browsable category is added, so only filters that declare it can match the link.
            val started = open(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.open_app_link) + path)).addCategory(Intent.CATEGORY_BROWSABLE))
            assertEquals(path, listOfNotNull(MainActivity::class.java, screen).map { it.name }, started.map { it.component?.className })
            // The extra is looked for on the last started intent, which for parking links is
            // MainActivity itself; null extras give null and fail the check.
            if (extra != null) assertEquals(path, true, started.last().extras?.containsKey(extra))
        }
        // the parking session's notification
        val parking = open(Intent(context, LauncherActivity::class.java).setAction("viewActiveParkingSession"))
        assertEquals(listOf(MainActivity::class.java.name), parking.map { it.component?.className })
        assertEquals(true, parking[0].getBooleanExtra("extra_open_parking", false))
        // This link carries no browsable category, unlike the table's, and its second start must
        // carry proType "pro_plus".
        assertEquals("pro_plus", open(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.open_app_link) + "/pro/plus-purchase")))[1].getStringExtra("proType"))
    }

    @Test
    fun everyActionOpensItsScreen() {
        host.AndroidKeyStoreProvider.install()
        SuggestServer.start(context.getString(R.string.url_suggest))
        SuggestServer.add(SuggestServer.Place("Dam", "Dam", "1", "1012 JS", "Amsterdam", "nl", 52.3731, 4.8926))
        // Adds the default category, so the action resolves only to filters that declare it.
        fun action(name: String) = Intent(name).addCategory(Intent.CATEGORY_DEFAULT)
        // Joins the class name and any action, as in "…MainActivity#addHome"; an intent with no
        // action gives the bare class name.
        fun screens(started: List<Intent>) = started.map { it.component?.className + (it.action?.let { a -> "#$a" } ?: "") }

        assertEquals(listOf(MainActivity::class.java.name + "#addHome"), screens(open(action("addHome"))))
        assertEquals(listOf(MainActivity::class.java.name + "#addWork"), screens(open(action("addWork"))))
        // The startRoute action with a destination extra must arrive at MainActivity as the
        // searchRoute action.
        assertEquals(listOf(MainActivity::class.java.name + "#searchRoute"), screens(open(action("startRoute").putExtra("destination", "gym"))))
        assertEquals(listOf(AddTripDetailsActivity::class.java.name), screens(open(action("viewAddTripDetail"))))
        val login = open(action("viewLoginUser"))
        assertEquals(listOf(OnboardingActivity::class.java.name), screens(login))
        assertEquals("navigate_to_login", login[0].getStringExtra("extra_navigate_to"))
        assertEquals(listOf(MainActivity::class.java.name, AchievementsActivity::class.java.name), screens(open(action("viewAchievements"))))
        assertEquals(listOf(MainActivity::class.java.name + "#traffic_cams_dialog"), screens(open(action("traffic_cams_dialog"))))
        // the auto-start detection's notification
        val autoStart = open(Intent(context, LauncherActivity::class.java).putExtra("START_AUTOSTART", true))
        assertEquals(listOf(MainActivity::class.java.name, SettingsActivity::class.java.name), screens(autoStart))
        assertEquals(true, autoStart[1].getBooleanExtra("auto_start_key", false))
        // the FM TWO's notification
        val device = open(Intent(context, LauncherActivity::class.java).setAction("fmDevice"))
        assertEquals(listOf(MainActivity::class.java.name, DeviceActivity::class.java.name), screens(device))

        // navigation intents of other apps: with coordinates, the route to them; with a query only (geo:0,0?q=), to the place found
        val geo = open(Intent(Intent.ACTION_VIEW, Uri.parse("geo:52.3731,4.8926?q=Dam")).addCategory(Intent.CATEGORY_BROWSABLE)) { it.any { i -> i.action == "routeOverview" } }
        // The !! throws if that intent lacks a Destination extra.
        val there = geo.first { it.action == "routeOverview" }.getParcelableExtra<Destination>("destination")!!
        assertEquals("Dam", there.locationName)
        assertEquals(52.3731, there.getLocation()!!.latitude, 1e-6)
        // the search near the device's last known position
        LocationCache.lastLocation = Location("fused").apply { latitude = 52.37; longitude = 4.89 }
        val found = open(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=Dam")).addCategory(Intent.CATEGORY_BROWSABLE)) { it.any { i -> i.action == "routeOverview" } }
        val place = found.first { it.action == "routeOverview" }.getParcelableExtra<Destination>("destination")!!
        // 4.8926 is the longitude of that added place, so the destination came from the search
        // result.
        assertEquals(4.8926, place.getLocation()!!.longitude, 1e-6)
    }

    /** Sends the intent to the activity the manifest resolves it to (or names) and returns the activities it starts. */
    private fun open(intent: Intent, until: (List<Intent>) -> Boolean = { true }): List<Intent> {
        if (intent.component == null) {
            // Flags 0 add no default-only filter; the !! throws when no activity in the manifest
            // matches the intent.
            val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
            intent.setClassName(target.packageName, target.name)
        }
        // setup() runs the launcher through create, start and resume, where it starts its screens.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        val started = ArrayList<Intent>()
        PaidPro.waitFor {
            // the shadow hands out the latest start first
            started += generateSequence { shadowOf(launcher).nextStartedActivity }.toList().asReversed()
            // The default predicate is always true, so without one the loop ends after its first
            // poll.
            until(started)
        }
        return started
    }
}
