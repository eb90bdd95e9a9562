package nl.talririx.features.onboarding.composables

import android.Manifest
import android.widget.TextView
import app.account2.AccountManager
import app.progress.PrefKeys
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
import org.robolectric.shadows.ShadowChoreographer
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
        // the screens' infinite animations would keep an idle main looper busy: frames run as the clock advances
        ShadowChoreographer.setPaused(true)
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

class OnboardingRegisterJobTest : OnboardingAccountJob() {
    @Test
    fun registerCreatesTheAccount() {
        ComposeScreen.click(activity, context.getString(R.string.no_profile) + " " + context.getString(R.string.create_one))
        signInWith("Secret-123", R.string.create_profile)
        assertKnownUser()
        ParseServer.get().logIn(email, "Secret-123")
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
