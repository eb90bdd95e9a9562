package app.feature.payment

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import app.account2.AccountManager
import app.settings5.PreferenceKeys
import com.parse.ParseUser
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.parse.ParseServer
import standin.toll.TollServer
import standin.toll.TollServerListener
import testing.ComposeScreen

/**
 * Job 29: a signed-in user without parking opens parking (its link) and lands on the parking onboarding; Activate
 * leads to the account link flow: the terms, their phone number and the texted code enable parking at the account back
 * end's 4411 layer (stand-in), and bank transfer, with the name and address, is signed on the bank's mandate page, whose
 * return link goes on at the chosen method to the plate and the finish. A card, entered on the card page, returns to the
 * activation's card link (`/verified/onboarding/creditcard-parking`), which goes on at the card to the plate.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingActivationJobTest : ParkingActivationJob() {
    @Test
    fun parkingLinkLeadsAUserWithoutParkingThroughActivation() {
        val (parking, main) = activate("parker@example.nl")
        // the payment method: bank transfer, with the name and address, signed on the bank's page of the mandate
        settle()
        ComposeScreen.click(main, context.getString(R.string.payment_method_bank_transfer))
        settle()
        ComposeScreen.type(main, context.getString(R.string.firstName), "Jan")
        ComposeScreen.type(main, context.getString(R.string.lastName), "Jansen")
        ComposeScreen.type(main, context.getString(R.string.street_and_house_number), "Neude 1")
        ComposeScreen.type(main, context.getString(R.string.postal_code), "3512AA")
        ComposeScreen.type(main, context.getString(R.string.place), "Utrecht")
        settle()
        ComposeScreen.click(main, context.getString(R.string.go_to_payment_environment))
        settle()
        var page: Intent? = null
        await { page = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; page != null }
        val signed = (java.net.URL(page!!.dataString).openConnection() as java.net.HttpURLConnection).apply { instanceFollowRedirects = false }
        assertEquals(302, signed.responseCode)
        assertEquals("Jansen", parking.customer(ParkingTestBackEnd.CUSTOMER).getString("lastname"))
        // the page leads back to the activation's return link
        assertEquals(context.getString(R.string.open_parking_onboarding_iban_verified_link), signed.getHeaderField("Location"))
        assertEquals("sepa_twikey", parking.customer(ParkingTestBackEnd.CUSTOMER).getString("payment_method"))

        // the return link as Android resolves it: the link flow goes on at the chosen method, then the plate and the finish
        val back = ParkingTestBackEnd.open(context, signed.getHeaderField("Location"))
        await { ComposeScreen.texts(back).containsAll(listOf(context.getString(R.string.payment_method_bank_transfer), context.getString(R.string.action_next))) }
        ParkingTestBackEnd.tap(back, context.getString(R.string.action_next))
        ComposeScreen.type(back, null, "AB-12-CD")
        ParkingTestBackEnd.settle()
        ParkingTestBackEnd.tap(back, context.getString(R.string.add))
        val plates = { JSONObject(String(parking.handle("GET", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), emptyMap(), emptyMap()).body)).getJSONArray("content") }
        await { plates().length() == 1 }
        assertEquals("AB12CD", plates().getJSONObject(0).getString("number").replace("-", ""))
        await { context.getString(R.string.woohoo) in ComposeScreen.texts(back) }
        ParkingTestBackEnd.tap(back, context.getString(R.string.action_close))
        // the finish closes on the parking sheet, with the plate and the method
        assertTrue(ComposeScreen.texts(back).toString(), ComposeScreen.texts(back).containsAll(listOf("AB12CD", context.getString(R.string.payment_method_bank_transfer))))
    }
}

/** The activation's card return (its own class: the parking singletons of one test would be the next one's). */
@RunWith(RobolectricTestRunner::class)
class ParkingActivationCardJobTest : ParkingActivationJob() {
    @Test
    fun theActivationsCardReturnsToTheActivation() {
        val (parking, main) = activate("card.parker@example.nl")
        settle()
        ComposeScreen.click(main, context.getString(R.string.payment_method_credit_card))
        var page: Intent? = null
        await { page = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; page != null }
        val post = (java.net.URL(page!!.dataString).openConnection() as java.net.HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            instanceFollowRedirects = false
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write("CARDNO=4111111111111111&CN=P+Arker&ED=12%2F29&CVC=123".toByteArray()) }
        }
        assertEquals(302, post.responseCode)
        assertEquals(context.getString(R.string.open_parking_creditcard_verified_link_onboarding), post.getHeaderField("Location"))
        assertEquals("creditcard", parking.customer(ParkingTestBackEnd.CUSTOMER).getString("payment_method"))
        // the return link as Android resolves it: the activation goes on at the card, then the plate
        val back = ParkingTestBackEnd.open(context, post.getHeaderField("Location"))
        await { ComposeScreen.texts(back).containsAll(listOf(context.getString(R.string.payment_method_credit_card), context.getString(R.string.action_next))) }
        ParkingTestBackEnd.tap(back, context.getString(R.string.action_next))
        await { context.getString(R.string.add) in ComposeScreen.texts(back) }
    }
}

/** The parking activation up to its payment method, and its stand-ins. */
abstract class ParkingActivationJob {
    protected val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ParkingTestBackEnd.stop()
        ParseUser.logOut()
        AccountManager.getInstance(context).updateUser(null)
    }

    protected fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(30) }

    /** The parking link of a signed-in user without parking, the onboarding's Activate, the terms, the phone number and its texted code. */
    protected fun activate(email: String): Pair<standin.parking.Parking4411Server, MainActivity> {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // no 4411 customer yet: the activation's texted code opens it
        val parking = ParkingTestBackEnd.serve(context, owner = null)
        TollServer.get().reset()
        TollServerListener.start(context.getString(R.string.url_login_prod))
        await { PreferenceKeys.parkingEnabled.getBoolean(context) }
        val token = ParseServer.get().signUp(email, "Secret-123")
        // a user whose e-mail address is confirmed
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"validated\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.open_app_link) + "/parking/home"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mainIntent = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        settle()
        // a user without parking lands on the parking onboarding
        assertTrue(ComposeScreen.texts(main).toString(), context.getString(R.string.parking_onboarding_title1) in ComposeScreen.texts(main))
        ComposeScreen.click(main, context.getString(R.string.activate))
        settle()
        // Activate leads to the account link flow, its terms first, then the phone number, whose texted code enables parking
        assertTrue(ComposeScreen.texts(main).toString(), context.getString(R.string.parking_accept_terms_desc) in ComposeScreen.texts(main))
        ComposeScreen.click(main, context.getString(R.string.give_permission))
        settle()
        ComposeScreen.click(main, context.getString(R.string.action_next))
        settle()
        ComposeScreen.type(main, null, "0612345678")
        settle()
        ComposeScreen.click(main, context.getString(R.string.sent_sms))
        settle()
        await { TollServer.get().lastText("31612345678") != null }
        ComposeScreen.type(main, null, TollServer.get().lastText("31612345678"))
        settle()
        ComposeScreen.click(main, context.getString(R.string.action_next))
        settle()
        await { TollServer.get().account("31612345678")?.parkingEnabled == true }
        val user = ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null)
        assertEquals(true, JSONObject(user.body).optBoolean("4411ParkingEnabled"))
        return parking to main
    }
}
