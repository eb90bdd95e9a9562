package nl.talririx.features.onboarding.composables

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.KeyEvent
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.launcher.presentation.LauncherActivity
import testing.PaidPro
import org.json.JSONObject
import standin.account.AccountServer
import android.widget.TextView
import app.account2.AccountManager
import app.progress.PrefKeys
import app.settings5.PreferenceKeys
import nl.talririx.pro.presentation.ProThankYouActivity
import nl.talririx.fmx.activities.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import rge.tech.usuarios.R
import standin.account.AccountServerListener
import standin.parse.ParseServer
import testing.ComposeScreen
import java.util.concurrent.TimeUnit

/**
 * Job 52: on the onboarding screens a new user creates an account with e-mail and password, and
 * a known one logs in, at the account back end (its stand-in on the login base URL). Either way
 * the app keeps the signed-in user and finishes onboarding, so the next start is a known user's.
 * Each runs in a class of its own: the landing's reveal animation runs once per process.
 */
@RunWith(RobolectricTestRunner::class)
abstract class OnboardingAccountJob {
    protected val context = RuntimeEnvironment.getApplication()
    protected val email = "driver${System.nanoTime()}@example.com"
    protected lateinit var activity: OnboardingActivity

    @Before
    fun openOnboarding() {
        host.AndroidKeyStoreProvider.install()
        AccountServerListener.start(context.getString(R.string.url_login_prod))
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // the landing fades in before it offers the sign-in options
        repeat(60) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        ComposeScreen.click(activity, context.getString(R.string.continue_with_email))
    }

    @After
    fun stopBackEnd() = AccountServerListener.stop()

    protected fun signInWith(password: String, button: Int, done: () -> Boolean = { shadowOf(activity).peekNextStartedActivity() != null }) {
        ComposeScreen.type(activity, context.getString(R.string.common_emailaddress_short), email)
        ComposeScreen.type(activity, context.getString(R.string.common_password), password)
        ComposeScreen.click(activity, context.getString(button))
        waitUntil(done)
    }

    protected fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no answer: ${ComposeScreen.texts(activity)}" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    protected fun assertKnownUser() {
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        assertEquals(email, AccountManager.getInstance(context).user?.email)
        assertTrue(PrefKeys.finishedTutorial1.get(context))
    }
}

/** An account with a phone number signs in with the code the back end texts: a wrong one is refused and cleared, the right one signs in. */
class OnboardingSmsCodeTest : OnboardingAccountJob() {
    @Test
    fun theTextedCodeSignsIn() {
        val session = mapOf("X-Parse-Session-Token" to ParseServer.get().signUp(email, "Secret-123"))
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", session, null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), session, "{\"phone\":\"+31612345678\"}")
        signInWith("Secret-123", R.string.action_login) { context.getString(R.string.fill_in_the_code) in ComposeScreen.texts(activity) }
        val code = AccountServer.get().textedCode("+31612345678")!!
        // the code cells' field, typed into
        val wrong = if (code == "000000") "111111" else "000000"
        ComposeScreen.type(activity, "EditableText", wrong)
        ComposeScreen.click(activity, context.getString(R.string.action_next))
        waitUntil { context.getString(R.string.parking_error_invalid_activation_code_title) in ComposeScreen.texts(activity) }
        assertNull(AccountManager.getInstance(context).user)
        ComposeScreen.click(activity, context.getString(R.string.common_try_again))
        // the refused code's cells are empty again for the next one
        assertFalse(wrong.take(1) in ComposeScreen.texts(activity))
        // a code pasted with one digit too many is refused, and a delete then brings back no part of it
        ComposeScreen.type(activity, "EditableText", code + "0")
        ComposeScreen.focusField(activity)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertFalse(code.take(1) in ComposeScreen.texts(activity))
        ComposeScreen.type(activity, "EditableText", code)
        ComposeScreen.click(activity, context.getString(R.string.action_next))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertKnownUser()
    }
}

/** A user who forgot the password asks for a new one on the login screen: the reset mail goes to that address. */
class OnboardingForgotPasswordTest : OnboardingAccountJob() {
    @Test
    fun aPasswordResetIsSent() {
        ParseServer.get().signUp(email, "Secret-123")
        ComposeScreen.type(activity, context.getString(R.string.common_emailaddress_short), email)
        ComposeScreen.click(activity, context.getString(R.string.forgot_password))
        waitUntil { email in ParseServer.get().sentPasswordResetMails() }
    }
}

class OnboardingRegisterJobTest : OnboardingAccountJob() {
    @Test
    fun registerCreatesTheAccount() {
        ComposeScreen.click(activity, context.getString(R.string.no_profile) + " " + context.getString(R.string.create_one))
        signInWith("Secret-123", R.string.create_profile)
        assertKnownUser()
        ParseServer.get().logIn(email, "Secret-123")
    }
}

/**
 * Job 7 of the shell, onboarding's location step: registered without the location permission, the step asks Android
 * for fine location; the user allows, the base service starts and the Pro offer follows.
 */
class OnboardingLocationStepJobTest : OnboardingAccountJob() {
    @Test
    fun theLocationStepAsksForFineLocation() {
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ComposeScreen.click(activity, context.getString(R.string.no_profile) + " " + context.getString(R.string.create_one))
        signInWith("Secret-123", R.string.create_profile) { context.getString(R.string.find_my_location) in ComposeScreen.texts(activity) }
        generateSequence { shadowOf(context).nextStartedService }.toList()
        ComposeScreen.click(activity, context.getString(R.string.find_my_location))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())

        // Android's dialog: the user allows
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitUntil { context.getString(R.string.onboard_pro_upsell__empty_PRO_FEATURE_NAV) in ComposeScreen.texts(activity) }
        assertEquals(TalririxBaseService::class.java.name, shadowOf(context).nextStartedService?.component?.className)
    }
}

/**
 * Job 9 of the shell, onboarding's Pro offer (after the location step): unpaid, its Continue ends in the store's refusal
 * and Pro stays locked; paid in the store's sheet (the test's own call), Try again makes the user Pro and thanks them.
 */
class OnboardingProOfferJobTest : OnboardingAccountJob() {
    @Test
    fun theProOfferBuysPro() {
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ComposeScreen.click(activity, context.getString(R.string.no_profile) + " " + context.getString(R.string.create_one))
        signInWith("Secret-123", R.string.create_profile) { context.getString(R.string.find_my_location) in ComposeScreen.texts(activity) }
        ComposeScreen.click(activity, context.getString(R.string.maybe_later))
        waitUntil { context.getString(R.string.onboard_pro_upsell__empty_PRO_FEATURE_NAV) in ComposeScreen.texts(activity) }
        val trial = context.getString(R.string.try_x_days_for_free, "").trim()
        ComposeScreen.click(activity, ComposeScreen.texts(activity).first { it == context.getString(R.string.go_on_to_x, "PRO") || it.startsWith(trial) })
        waitUntil { context.getString(R.string.billing_dialog_error_title_user_canceled) in ComposeScreen.texts(activity) }
        assertFalse(PreferenceKeys.proSubscriptionActive.getBoolean(context))

        PaidPro.pay(context, "p1m")
        ComposeScreen.click(activity, context.getString(R.string.common_try_again))
        val started = ArrayList<String?>()
        waitUntil {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it.component?.className }
            ProThankYouActivity::class.java.name in started
        }
        assertTrue(PreferenceKeys.proSubscriptionActive.getBoolean(context))
    }
}

class OnboardingLoginJobTest : OnboardingAccountJob() {
    @Test
    fun loginSignsInTheAccount() {
        ParseServer.get().signUp(email, "Secret-123")
        signInWith("Secret-123", R.string.action_login)
        assertKnownUser()
    }
}

class OnboardingLoginRefusedTest : OnboardingAccountJob() {
    @Test
    fun aWrongPasswordIsRefused() {
        ParseServer.get().signUp(email, "Secret-123")
        signInWith("Secret-124", R.string.action_login) { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.informationDialogText)
        assertEquals(context.getString(R.string.error_parse_login_wrong), message.text.toString())
        assertNull(AccountManager.getInstance(context).user)
        assertFalse(PrefKeys.finishedTutorial1.get(context))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

/** "Log in" from outside the onboarding (the launcher's viewLoginUser, as the logged-out and achievements dialogs send): the login screen, not the landing. */
@RunWith(RobolectricTestRunner::class)
class OnboardingNavigateToLoginTest {
    @Test
    fun theLoginActionOpensTheLoginScreen() {
        val context = RuntimeEnvironment.getApplication()
        host.AndroidKeyStoreProvider.install()
        val intent = Intent("viewLoginUser").addCategory(Intent.CATEGORY_DEFAULT)
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent.setClassName(target.packageName, target.name)).setup().get()
        val started = ArrayList<Intent>()
        PaidPro.waitFor { started += generateSequence { shadowOf(launcher).nextStartedActivity }; started.isNotEmpty() }
        val onboarding = started.single { it.component?.className == OnboardingActivity::class.java.name }

        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, onboarding).setup().get()
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertTrue(ComposeScreen.texts(activity).toString(), context.getString(R.string.forgot_password) in ComposeScreen.texts(activity))
    }
}

/** "Create profile" from outside the onboarding (navigate_to_register, as the dash's and achievements' dialogs send): the register screen creates the account. */
@RunWith(RobolectricTestRunner::class)
class OnboardingNavigateToRegisterTest {
    @Test
    fun theRegisterActionCreatesTheAccount() {
        val context = RuntimeEnvironment.getApplication()
        host.AndroidKeyStoreProvider.install()
        AccountServerListener.start(context.getString(R.string.url_login_prod))
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val email = "driver${System.nanoTime()}@example.com"
        val intent = Intent(context, OnboardingActivity::class.java).putExtra("extra_navigate_to", "navigate_to_register")
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

        ComposeScreen.type(activity, context.getString(R.string.common_emailaddress_short), email)
        ComposeScreen.type(activity, context.getString(R.string.common_password), "Secret-123")
        ComposeScreen.click(activity, context.getString(R.string.create_profile))
        PaidPro.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(email, AccountManager.getInstance(context).user?.email)
        AccountServerListener.stop()
    }
}

/** A user with a Google account on the phone continues with Google on the landing: the account back end signs that account in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingGoogleSignInTest {
    @Test
    fun googleSignsInTheAccountOnThePhone() {
        val context = RuntimeEnvironment.getApplication()
        host.AndroidKeyStoreProvider.install()
        AccountServerListener.start(context.getString(R.string.url_login_prod))
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // the test's own call: the phone holds this Google account
        host.ShadowCredentialManager.googleAccount = "driver.google@example.com"
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        repeat(60) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

        ComposeScreen.click(activity, context.getString(R.string.continue_with_google))
        // the privacy policy, agreed to before the account is made
        ComposeScreen.click(activity, context.getString(R.string.agree_policy_checkbox_text))
        ComposeScreen.click(activity, context.getString(R.string.common_continue))
        PaidPro.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("driver.google@example.com", AccountManager.getInstance(context).user?.email)
        AccountServerListener.stop()
    }
}
