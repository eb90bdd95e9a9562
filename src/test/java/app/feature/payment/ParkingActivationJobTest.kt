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
 * leads to the account link flow (terms, then the e-mail confirmation), where their phone number and the texted code
 * enable parking at the account back end's 4411 layer (stand-in; those two steps through their view model).
 */
@RunWith(RobolectricTestRunner::class)
class ParkingActivationJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ParkingTestBackEnd.stop()
        ParseUser.logOut()
        AccountManager.getInstance(context).updateUser(null)
    }

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(30) }

    @Test
    fun parkingLinkLeadsAUserWithoutParkingThroughActivation() {
        // the main sheet's route suggestion shimmers (an infinite animation): frames run only as the clock advances
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ParkingTestBackEnd.serve(context)
        TollServer.get().reset()
        TollServerListener.start(context.getString(R.string.url_login_prod))
        await { PreferenceKeys.parkingEnabled.getBoolean(context) }
        val token = ParseServer.get().signUp("parker@example.nl", "Secret-123")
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
        // Activate leads to the account link flow, its terms first
        assertTrue(ComposeScreen.texts(main).toString(), context.getString(R.string.parking_accept_terms_desc) in ComposeScreen.texts(main))
        ComposeScreen.click(main, context.getString(R.string.give_permission))
        settle()
        ComposeScreen.click(main, context.getString(R.string.action_next))
        settle()
        // the terms accepted, the flow asks the user to confirm their account's e-mail address
        assertTrue(ComposeScreen.texts(main).toString(), context.getString(R.string.norsavex_confirm_email_description, "parker@example.nl") in ComposeScreen.texts(main))

        // the account link flow's phone number and texted code (its screens are driven through their view model)
        val viewModel = ParkingTestBackEnd.viewModel<ActivationViewModel>()
        viewModel.phoneNumberState.value = "0612345678"
        var sent = false
        viewModel.sendSms(false) { sent = true }
        await { sent }
        val code = TollServer.get().lastText("31612345678")

        viewModel.setCode(code)
        var result: Result<Unit>? = null
        viewModel.verifyPhone(false) { result = it }
        await { result != null }
        assertTrue(result!!.isSuccess)
        assertTrue(TollServer.get().account("31612345678").parkingEnabled)
        val me = ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null)
        assertEquals(true, JSONObject(me.body).optBoolean("4411ParkingEnabled"))
    }
}
