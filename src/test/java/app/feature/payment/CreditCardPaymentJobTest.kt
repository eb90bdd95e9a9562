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
import testing.ComposeScreen
import java.net.HttpURLConnection
import java.net.URL

/**
 * The parking customer pays by credit card: the payment methods of the parking sheet lead to the card page of the card
 * alias the 4411 back end prepares (stand-in), the card entered there becomes the customer's payment method, and the
 * page leads back to the app's return link, which opens the parking sheet.
 */
@RunWith(RobolectricTestRunner::class)
class CreditCardPaymentJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ParkingTestBackEnd.stop()
        ParseUser.logOut()
        AccountManager.getInstance(context).updateUser(null)
    }

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(30) }

    private fun open(link: String): MainActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mainIntent = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        return Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get().also { settle() }
    }

    @Test
    fun creditCardPageLeadsBackToTheApp() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val server = ParkingTestBackEnd.serve(context)
        await { PreferenceKeys.parkingEnabled.getBoolean(context) }
        val token = ParseServer.get().signUp("parker@example.nl", "Secret-123")
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"4411ParkingEnabled\":true,\"has4411Account\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)

        val main = open(context.getString(R.string.open_app_link) + "/parking/home")
        ComposeScreen.click(main, context.getString(R.string.common_payment_method))
        settle()
        ComposeScreen.click(main, context.getString(R.string.payment_method_edit))
        settle()
        ComposeScreen.click(main, context.getString(R.string.payment_method_credit_card))
        settle()
        // the browser opens the alias's card page, where the user enters the card
        var page: Intent? = null
        await { page = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; page != null }
        val post = (URL(page!!.dataString).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            instanceFollowRedirects = false
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write("CARDNO=4111111111111111&CN=P+Arker&ED=12%2F29&CVC=123".toByteArray()) }
        }
        assertEquals(302, post.responseCode)
        val back = post.getHeaderField("Location")
        assertEquals(context.getString(R.string.open_parking_creditcard_verified_link), back)
        assertEquals("creditcard", server.customer(ParkingTestBackEnd.CUSTOMER).getString("payment_method"))

        // the return link opens the parking sheet on the selected payment method's page
        val returned = open(back)
        assertTrue(ComposeScreen.texts(returned).toString(), context.getString(R.string.payment_4411_screen_disclaimer) in ComposeScreen.texts(returned))
        // the page refetches the customer until the back end holds the card: the bank transfer stored before is gone
        await { context.getString(R.string.payment_method_bank_transfer) !in ComposeScreen.texts(returned) }
        assertTrue(ComposeScreen.texts(returned).toString(), context.getString(R.string.payment_method_credit_card) in ComposeScreen.texts(returned))
    }
}
