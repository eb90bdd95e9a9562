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
 * The parking customer pays with KPN Pay (on the phone bill): chosen among the payment methods of the parking sheet, it
 * becomes the customer's payment method at the 4411 back end (stand-in), and the sheet shows it selected.
 */
@RunWith(RobolectricTestRunner::class)
class KpnPayJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ParkingTestBackEnd.stop()
        ParseUser.logOut()
        AccountManager.getInstance(context).updateUser(null)
    }

    /**
     * Runs 20 rounds of 100 ms looper time with a 30 ms real pause each, about 2 s on the looper's
     * clock, so work posted from other threads can reach the main thread.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(30) }

    @Test
    fun kpnPayBecomesThePaymentMethod() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val server = ParkingTestBackEnd.serve(context)
        // Waits until the parkingEnabled preference reads true before any user is set up.
        await { PreferenceKeys.parkingEnabled.getBoolean(context) }
        val token = ParseServer.get().signUp("parker@example.nl", "Secret-123")
        // users/me with the new session token yields the objectId needed for the update below.
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"4411ParkingEnabled\":true,\"has4411Account\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        // The user is first made current in the Parse SDK, then handed to AccountManager.
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.open_app_link) + "/parking/home"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The launcher doesn't become the main screen itself. The activities it started are
        // drained until the one for MainActivity, whose intent builds the main screen. first
        // throws if no such activity was started.
        val mainIntent = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        settle()
        // Each click is followed by settle() so the next screen is composed before its label is
        // looked up.
        ComposeScreen.click(main, context.getString(R.string.common_payment_method))
        settle()
        ComposeScreen.click(main, context.getString(R.string.payment_method_edit))
        settle()
        ComposeScreen.click(main, context.getString(R.string.payment_method_kpn_pay))
        // the back end takes the phone bill as the customer's payment method
        await { server.customer(ParkingTestBackEnd.CUSTOMER).optString("payment_method") == "telco" }
        settle()
        // The assertion message lists the screen's texts, so a failure shows what the sheet
        // displayed instead of the KPN Pay label.
        assertTrue(ComposeScreen.texts(main).toString(), context.getString(R.string.payment_method_kpn_pay) in ComposeScreen.texts(main))
    }
}
