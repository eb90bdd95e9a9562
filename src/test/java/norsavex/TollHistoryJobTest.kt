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
 * The toll history: a vehicle with toll on passed a toll gate; the toll history link lists that passage with its
 * cost, as the 4411 back end (stand-in) charged it.
 */
@RunWith(RobolectricTestRunner::class)
class TollHistoryJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    @Test
    fun historyLinkListsTheTollGatePassed() {
        val server = ParkingTestBackEnd.serve(context)
        // a toll user whose car has toll on and passed a gate
        server.handle("POST", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), mapOf("licenseplate" to "12ABC3", "country" to "NL"), emptyMap())
        server.handle("PATCH", "vehicle/${ParkingTestBackEnd.CUSTOMER}-12ABC3/anpr/norsavex", mapOf("is_enabled" to "true"), emptyMap(), emptyMap())
        assertTrue(server.passTollGate(ParkingTestBackEnd.CUSTOMER, "12ABC3", "Bomstasjon Ring 1", 2150, 35))
        val token = ParseServer.get().signUp("toll@example.no", "Secret-123")
        val me = org.json.JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"4411TollEnabled\":true,\"has4411Account\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.open_app_link) + "/toll/history"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val toll = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.component?.className == NorsavexActivity::class.java.name }
        val activity = Robolectric.buildActivity(NorsavexActivity::class.java, toll).setup().get()

        ParkingTestBackEnd.await { "Bomstasjon Ring 1" in ComposeScreen.texts(activity) }
        println("TOLL: " + ComposeScreen.texts(activity))
        assertTrue(ComposeScreen.texts(activity).any { "21,85" in it })
    }
}
