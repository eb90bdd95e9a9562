package norsavex

import android.app.Activity
import android.app.Application
import android.content.Intent
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import android.net.Uri
import android.os.Looper
import app.account2.AccountManager
import com.parse.ParseUser
import nl.talririx.features.common4411.norsavex.NorsavexActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.parking.ParkingTestBackEnd
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.parking.Parking4411Server
import standin.parse.ParseServer
import standin.toll.TollServer
import standin.toll.TollServerListener
import rge.tech.usuarios.R
import testing.ComposeScreen

/** The toll screen's jobs: a signed-in user, the back-end stand-ins and the toll screen opened from its app link. */
abstract class TollScreenJob {
    protected val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ParkingTestBackEnd.stop()
        ParseUser.logOut()
        AccountManager.getInstance(context).updateUser(null)
    }

    protected fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }

    /** A signed-in user with [fields]; a toll user has a 4411 customer with a vehicle AB12CD with toll on (none: the user activates toll). */
    protected fun signIn(email: String, fields: String, customer: Boolean = true): Parking4411Server {
        val server = ParkingTestBackEnd.serve(context, owner = email.takeIf { customer })
        val token = ParseServer.get().signUp(email, "Secret-123")
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), fields)
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        if (!customer) return server
        server.handle("POST", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), mapOf("licenseplate" to "AB12CD"), emptyMap())
        server.handle("PATCH", "vehicle/${ParkingTestBackEnd.CUSTOMER}-AB12CD/anpr/norsavex", mapOf("is_enabled" to "true"), emptyMap(), emptyMap())
        return server
    }

    /** The app link as Android resolves it: the launcher, then the toll screen it starts. */
    protected fun open(link: String): Activity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val toll = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.component?.className == NorsavexActivity::class.java.name }
        return Robolectric.buildActivity(NorsavexActivity::class.java, toll).setup().get().also { settle() }
    }

    protected fun click(screen: Activity, text: Int) {
        try { ComposeScreen.click(screen, context.getString(text)) } finally { settle() }
    }

    /** The toll activation from the toll screen's Activate: the terms, the phone number [phone] and its texted code. */
    protected fun activate(toll: Activity, phone: String) {
        TollServer.get().reset()
        TollServerListener.start(context.getString(R.string.url_login_prod))
        click(toll, R.string.activate)
        ComposeScreen.tapBefore(toll, context.getString(R.string.give_permission), 20f)
        click(toll, R.string.action_next)
        ComposeScreen.type(toll, null, phone)
        settle()
        click(toll, R.string.sent_sms)
        val texted = "31" + phone.removePrefix("0")
        ParkingTestBackEnd.await { TollServer.get().lastText(texted) != null }
        ComposeScreen.type(toll, null, TollServer.get().lastText(texted))
        settle()
        click(toll, R.string.action_next)
        ParkingTestBackEnd.await { TollServer.get().account(texted)?.tollEnabled == true }
    }

    /** The activation's vehicle step: the plate typed and added; the stand-in lists it with toll on, and the activation is complete. */
    protected fun addVehicle(toll: Activity, server: Parking4411Server) {
        ParkingTestBackEnd.await { context.getString(R.string.license_plate_desc_norsavex_onboarding) in ComposeScreen.texts(toll) }
        ComposeScreen.type(toll, null, "AB-12-CD")
        settle()
        click(toll, R.string.add)
        val vehicles = { JSONObject(String(server.handle("GET", "phone/licenseplates", mapOf("customer_number" to ParkingTestBackEnd.CUSTOMER), emptyMap(), emptyMap()).body)).getJSONArray("content") }
        ParkingTestBackEnd.await { vehicles().length() == 1 && vehicles().getJSONObject(0).has("anpr_norsavex") }
        assertEquals("AB12CD", vehicles().getJSONObject(0).getJSONObject("vehicle").getString("license_plate").replace("-", ""))
        ParkingTestBackEnd.await { context.getString(R.string.norsavex_activate_complete_title) in ComposeScreen.texts(toll) }
    }

    protected fun plates(server: Parking4411Server) = JSONObject(String(server.handle("GET", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), emptyMap(), emptyMap()).body)).toString()

    /** Types the name and address, goes to the bank's page of the mandate and signs it there: the page's return link. */
    protected fun signMandate(toll: Activity, server: Parking4411Server): String {
        ComposeScreen.type(toll, context.getString(R.string.firstName), "Tol")
        ComposeScreen.type(toll, context.getString(R.string.lastName), "Betaler")
        ComposeScreen.type(toll, context.getString(R.string.street_and_house_number), "Neude 1")
        ComposeScreen.type(toll, context.getString(R.string.postal_code), "3512AA")
        ComposeScreen.type(toll, context.getString(R.string.place), "Utrecht")
        settle()
        click(toll, R.string.go_to_payment_environment)
        // the browser opens the mandate's page at the bank, where the user signs it
        var page: Intent? = null
        ParkingTestBackEnd.await { page = generateSequence { shadowOf(toll).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; page != null }
        assertEquals("Betaler", server.customer(ParkingTestBackEnd.CUSTOMER).getString("lastname"))
        val signed = (URL(page!!.dataString).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
        assertEquals(302, signed.responseCode)
        assertEquals("sepa_twikey", server.customer(ParkingTestBackEnd.CUSTOMER).getString("payment_method"))
        return signed.getHeaderField("Location")
    }
}
