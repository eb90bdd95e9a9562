/*
 * Tests the toll history deep link from sign-in to screen. The account server gets a user with
 * toll flags, and the parking back end gets a plate with toll on and one charged gate passage. The
 * link goes through the launcher, and the intent it forwards is replayed into the toll activity,
 * whose Compose texts must list the gate and its amounts. Tear-down stops the back end and signs
 * out, so each test starts with no session.
 */
package norsavex

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.account2.AccountManager
import com.parse.ParseUser
import nl.talririx.features.common4411.norsavex.NorsavexActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.parse.ParseServer
import testing.ComposeScreen

/**
 * Job 38: the toll history link shows a toll user the toll gate passages the 4411 back end charged, with their cost.
 */
@RunWith(RobolectricTestRunner::class)
class TollHistoryJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ParkingTestBackEnd.stop()
        ParseUser.logOut()
        // Clears the account manager's cached user as well, since logging out of Parse alone
        // leaves it set.
        AccountManager.getInstance(context).updateUser(null)
    }

    @Test
    fun tollHistoryListsTheGatePassages() {
        val server = ParkingTestBackEnd.serve(context, owner = "toll@example.nl")
        // a toll user whose car passed a toll gate: 2.85 plus 0.35 transaction cost
        val token = ParseServer.get().signUp("toll@example.nl", "Secret-123")
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        // The flags are written before the session is adopted, so the user the client then loads
        // already carries them.
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"4411TollEnabled\":true,\"has4411Account\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        server.handle("POST", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), mapOf("licenseplate" to "AB12CD"), emptyMap())
        // The vehicle id joins the customer and the plate, so the plate must be registered first.
        server.handle("PATCH", "vehicle/${ParkingTestBackEnd.CUSTOMER}-AB12CD/anpr/norsavex", mapOf("is_enabled" to "true"), emptyMap(), emptyMap())
        server.passTollGate(ParkingTestBackEnd.CUSTOMER, "AB12CD", "Blankenburgtunnel", 285, 35)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.open_app_link) + "/toll/history"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        // Runs the launcher's queued main-thread work so it has started its next activity.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records started intents without launching them, so the captured intent is
        // built into the activity by hand.
        val tollIntent = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.component?.className == NorsavexActivity::class.java.name }
        val toll = Robolectric.buildActivity(NorsavexActivity::class.java, tollIntent).setup().get()
        try { await { "Blankenburgtunnel" in ComposeScreen.texts(toll) } } catch (e: IllegalStateException) { println("DIAG toll " + ComposeScreen.texts(toll)); throw e }
        val texts = ComposeScreen.texts(toll)
        // The amounts are 2,85 for the passage and 3,20 for 2,85 plus 0,35, in euro with a decimal
        // comma.
        assertTrue(texts.toString(), "€ 2,85" in texts && "€ 3,20" in texts)
    }
}
