package app.menu

import app.account2.AccountManager
import app.car.parking.AppFlags
import app.dialog4.MessageDialog
import app.progress.PrefKeys
import com.parse.ParseUser
import landeto.cits.sdk.core.model.enums.CITSBaseURL
import nl.talririx.menu.presentation.about.AboutActivity
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import standin.parse.ParseServer
import nl.talririx.menu.presentation.deprecated.MenuActivity
import nl.talririx.features.common4411.norsavex.NorsavexActivity
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.menu.presentation.reportslist.ReportsListActivity
import nl.talririx.pro.presentation.TelveMexActivity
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
import testing.ComposeScreen
import testing.PaidPro

/**
 * Jobs 55 and 56: the hamburger menu's About entry opens the about screen, which shows the app's
 * version and opens the privacy policy.
 */
@RunWith(RobolectricTestRunner::class)
class MenuAboutJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun menuOpensAboutWhichOpensThePrivacyPolicy() {
        host.AndroidKeyStoreProvider.install()
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        ComposeScreen.click(menu, context.getString(R.string.nav_about, context.getString(R.string.app_name)))
        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, opened.component?.className)

        val about = Robolectric.buildActivity(AboutActivity::class.java, opened).setup().get()
        val texts = ComposeScreen.texts(about)
        assertTrue(texts.toString(), texts.contains(context.getString(R.string.common_version_format, "14.0", "1224")))

        ComposeScreen.click(about, context.getString(R.string.privacy_policy))
        // the policy in the app's language (the host's English)
        assertEquals("http://127.0.0.1:8080/privacy_policy/en/", shadowOf(about).nextStartedActivity.data.toString())
    }
}

/**
 * Job 56 (an employee's options), in a process of its own: a validated account of the company's domain sees About's
 * C-ITS environment and Android Auto entries; the environment chosen is kept and a restart is offered, and the Android
 * Auto screen's switches set the car map's flags.
 */
@RunWith(RobolectricTestRunner::class)
class AboutEmployeeJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun employeeChoosesTheCitsEnvironmentAndTheCarMapsFlags() {
        host.AndroidKeyStoreProvider.install()
        val token = ParseServer.get().signUp("employee${System.nanoTime()}@company.example", "Secret-123")
        val session = mapOf("X-Parse-Session-Token" to token)
        // the back end has validated the account's e-mail address
        val id = JSONObject(ParseServer.get().handle("GET", "users/me", session, null).body).getString("objectId")
        ParseServer.get().handle("PUT", "classes/_User/$id", session, JSONObject().put("validated", true).toString())
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        ComposeScreen.click(menu, context.getString(R.string.nav_about, context.getString(R.string.app_name)))
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()

        ComposeScreen.click(about, context.getString(R.string.cits_url))
        ComposeScreen.click(about, "Staging")
        assertEquals(CITSBaseURL.STAGING.name, PrefKeys.citsBaseUrl.getString(context))
        assertEquals(context.getString(R.string.common_restart), (ShadowDialog.getLatestDialog() as MessageDialog).title)
        ShadowDialog.getLatestDialog().dismiss()

        about.onBackPressedDispatcher.onBackPressed()
        ComposeScreen.click(about, context.getString(R.string.common_android_auto))
        ComposeScreen.click(about, "enableMapDebugText")
        assertTrue(AppFlags.enableMapDebugText)
    }
}

/**
 * The menu's rate entry: the review flow the menu requested (Google Play's, on the host its library's own stand-in)
 * shows the entry, and its tap launches the review, which completes.
 */
@RunWith(RobolectricTestRunner::class)
class MenuRateJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theRateEntryCompletesTheReviewFlow() {
        host.AndroidKeyStoreProvider.install()
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val rate = context.getString(R.string.screen_settings_home_rate_5_stars, context.getString(R.string.app_name))
        PaidPro.waitFor { rate in ComposeScreen.texts(menu) }
        ComposeScreen.click(menu, rate)
        val flow = host.ShadowReviewManagerFactory.LAUNCHED.single()
        assertTrue(flow.isComplete && flow.isSuccessful)
    }
}

/**
 * The menu's other entries, for a signed-out user of the start tier: each opens its screen (toll, trip registration
 * behind its Pro offer, feedback's support page, the country's speed-trap list); hardware first asks to sign in, and
 * parking closes the menu onto the map's parking.
 */
@RunWith(RobolectricTestRunner::class)
class MenuEntriesJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = standin.reports.ReportsServer.get().clear()

    @Test
    fun eachEntryOpensItsScreen() {
        host.AndroidKeyStoreProvider.install()
        standin.reports.ReportsServerListener.startData(context.getString(R.string.url_report_data_base))
        standin.reports.ReportsServerListener.startData(context.getString(R.string.url_report_data_base_test))
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val entries = listOf(R.string.menu_parking, R.string.menu_norsavex, R.string.dot_settings_title, R.string.tripregistration).map(context::getString)
        val inCountry = context.getString(R.string.in_x, "")
        PaidPro.waitFor { ComposeScreen.texts(menu).let { texts -> texts.containsAll(entries) && texts.any { it.startsWith(inCountry) } } }
        fun opens(text: String): android.content.Intent {
            ComposeScreen.click(menu, text)
            return shadowOf(menu).nextStartedActivity
        }
        assertEquals(NorsavexActivity::class.java.name, opens(context.getString(R.string.menu_norsavex)).component?.className)
        assertEquals(TelveMexActivity::class.java.name, opens(context.getString(R.string.tripregistration)).component?.className)
        assertEquals(context.getString(R.string.url_support), opens(context.getString(R.string.nav_feedback)).dataString)
        val speedTraps = opens(ComposeScreen.texts(menu).first { it.startsWith(inCountry) })
        assertEquals(ReportsListActivity::class.java.name, speedTraps.component?.className)

        ComposeScreen.click(menu, context.getString(R.string.dot_settings_title))
        assertTrue(context.getString(R.string.profile_settings_dialog_hardware_not_logged_in_title) in ComposeScreen.texts(menu))
        assertEquals(OnboardingActivity::class.java.name, opens(context.getString(R.string.login)).component?.className)

        ComposeScreen.click(menu, context.getString(R.string.menu_parking))
        PaidPro.waitFor { menu.isFinishing }
        // onto the map, whose main screen opens its parking from the event the menu sent
        assertTrue((nl.talririx.fmx.activities.main.ResettableStateValue.INSTANCE.value as kotlinx.coroutines.flow.StateFlow<*>).value is nl.talririx.fmx.activities.main.MainViewModel.Event.ParkingSourceSelected)
    }
}
