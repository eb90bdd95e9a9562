package app.feature.payment

import android.app.Application
import app.account2.AccountManager
import app.settings5.PreferenceKeys
import com.parse.ParseUser
import nl.talririx.features.onboarding.composables.OnboardingActivity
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
import rge.tech.usuarios.R
import standin.parse.ParseServer
import standin.toll.TollServer
import standin.toll.TollServerListener
import testing.ComposeScreen

/**
 * A user whose 4411 parking account (its bank transfer and plate) exists already links it from the parking link's
 * onboarding: the account link sheet's terms, phone number and texted code enable parking at the account back end,
 * the sheet ends at its completion page, and its close returns to the parking sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingAccountLinkJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ParkingTestBackEnd.stop()
        ParseUser.logOut()
        AccountManager.getInstance(context).updateUser(null)
    }

    @Test
    fun anExistingParkingAccountIsLinked() {
        val parking = ParkingTestBackEnd.serve(context, owner = "linker@example.nl")
        parking.handle("POST", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), mapOf("licenseplate" to "12ABC3"), emptyMap())
        TollServer.get().reset()
        TollServerListener.start(context.getString(R.string.url_login_prod))
        await { PreferenceKeys.parkingEnabled.getBoolean(context) }
        // a signed-in user with a confirmed e-mail address, without parking in the app
        val token = ParseServer.get().signUp("linker@example.nl", "Secret-123")
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"validated\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        Robolectric.buildActivity(OnboardingActivity::class.java).setup().get().let { it.onboardingViewModel.saveOnboardingFinished(it) }

        val main = ParkingTestBackEnd.open(context, "/parking/home")
        ParkingTestBackEnd.tap(main, context.getString(R.string.activate))
        ParkingTestBackEnd.tap(main, context.getString(R.string.give_permission))
        ParkingTestBackEnd.tap(main, context.getString(R.string.action_next))
        ComposeScreen.type(main, null, "0612345678")
        ParkingTestBackEnd.settle()
        ParkingTestBackEnd.tap(main, context.getString(R.string.sent_sms))
        await { TollServer.get().lastText("31612345678") != null }
        ComposeScreen.type(main, null, TollServer.get().lastText("31612345678"))
        ParkingTestBackEnd.settle()
        ParkingTestBackEnd.tap(main, context.getString(R.string.action_next))
        await { TollServer.get().account("31612345678")?.parkingEnabled == true }
        // the account has its payment method and plate: the link is complete, and its close leads to the parking sheet
        await { context.getString(R.string.parking_activate_complete_description) in ComposeScreen.texts(main) }
        ParkingTestBackEnd.tap(main, context.getString(R.string.action_close))
        await { context.getString(R.string.common_payment_method) in ComposeScreen.texts(main) }
        assertTrue(ComposeScreen.texts(main).toString(), context.getString(R.string.parking_activate_complete_description) !in ComposeScreen.texts(main))
    }
}
