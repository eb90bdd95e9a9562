package app.launcher.routing

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.dash.DashActiveCheck
import kotlinx.coroutines.runBlocking
import nl.talririx.menu.presentation.deprecated.MenuActivity
import org.robolectric.shadows.ShadowSystemClock
import testing.ComposeScreen
import testing.PaidPro
import java.time.Duration
import app.account2.AccountManager
import com.parse.ParseUser
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import nl.talririx.features.dash.onboarding.DashOnboardingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rge.tech.usuarios.R
import standin.account.AccountServer
import standin.account.AccountServerListener
import standin.parse.ParseServer

/**
 * Job 55 (Dash): the Dash link a signed-in user opens links the Dash device to the account at the
 * account back end, and the launcher opens the page the back end answers; the account's Dash subscription
 * then gives the menu its Dash entry.
 */
@RunWith(RobolectricTestRunner::class)
class LinkDashJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopBackEnd() = AccountServerListener.stop()

    @Test
    fun dashLinkLinksTheDeviceToTheAccount() {
        host.AndroidKeyStoreProvider.install()
        AccountServerListener.start(context.getString(R.string.url_login_prod))
        val token = ParseServer.get().signUp("dash@example.com", "Secret-123")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())

        // the link as the browser sends it: Android opens the activity the manifest resolves it to
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.open_app_link) + "/dash/link?code=8931000000000000042&lang=nl"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.packageName)
        val target = context.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        val launcher = Robolectric.buildActivity(Class.forName(target) as Class<out Activity>, link).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        while (!launcher.isFinishing) {
            check(System.currentTimeMillis() < deadline) { "not linked" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        assertEquals(me.getString("objectId"), AccountServer.get().dashAccount("8931000000000000042"))
        var opened = shadowOf(launcher).nextStartedActivity
        while (opened.action != Intent.ACTION_VIEW) opened = shadowOf(launcher).nextStartedActivity
        assertEquals("http://127.0.0.1:8080/dash_device/8931000000000000042?lang=nl", opened.dataString)

        // the menu, on a device up a minute, checks the subscriptions again: the linked Dash's makes the user a Dash user
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        Robolectric.buildActivity(MenuActivity::class.java).setup()
        PaidPro.waitFor { runBlocking { DashActiveCheck(context).check() } }
        // the menu of a Dash user offers the Dash entry (its Dash screen)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        assertTrue(context.getString(R.string.menu_talririx_dash) in ComposeScreen.texts(menu))
        // its Dash screen's onboarding row opens the Dash onboarding again, closable (opened from the app)
        ComposeScreen.click(menu, context.getString(R.string.menu_talririx_dash))
        ComposeScreen.click(menu, context.getString(R.string.dash_onboarding))
        val onboarding = shadowOf(menu).nextStartedActivity
        assertEquals(DashOnboardingActivity::class.java.name, onboarding.component?.className)
        assertTrue(onboarding.getBooleanExtra("adjust_settings", false))
        val dash = Robolectric.buildActivity(DashOnboardingActivity::class.java, onboarding).setup().get()
        assertTrue(context.getString(R.string.congrats_with_your_dash) in ComposeScreen.texts(dash))
        ComposeScreen.click(dash, context.getString(R.string.onboarding_cancel))
        assertTrue(dash.isFinishing)
    }
}

/** The Dash onboarding's auto-start switch stores what the user switches (its own class: a fresh process). */
@RunWith(RobolectricTestRunner::class)
class DashOnboardingAutoStartJobTest {
    @Test
    fun autoStartSwitchTurnsAutoStartOff() {
        host.AndroidKeyStoreProvider.install()
        val context = RuntimeEnvironment.getApplication()
        // a phone with motion auto-start on: the onboarding's first page offers the auto-start switch
        app.settings5.PreferenceKeys.motionAutoStart.setBoolean(context, true)
        val dash = Robolectric.buildActivity(DashOnboardingActivity::class.java, Intent().putExtra("adjust_settings", true)).setup().get()
        ComposeScreen.click(dash, context.getString(R.string.onboarding_continue_to))
        PaidPro.waitFor { context.getString(R.string.common_autostart) in ComposeScreen.texts(dash) }
        val autoStartDisabled = { runBlocking { dash.viewModel.container.dashModeAutostartDisabled.get() } }
        // the page's defaults leave auto-start on; the user's tap on its switch turns it off
        PaidPro.waitFor { context.getString(R.string.dash_autostart_enabled_description) in ComposeScreen.texts(dash) }
        assertEquals(false, autoStartDisabled())
        ComposeScreen.click(dash, context.getString(R.string.common_autostart))
        PaidPro.waitFor { autoStartDisabled() }
    }
}
