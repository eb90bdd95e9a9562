package nl.talririx.controllers.activities.pro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.account2.AccountManager
import app.settings5.PreferenceKeys
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.pro.presentation.ProThankYouActivity
import nl.talririx.pro.presentation.TelveMexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.account.AccountServerListener
import standin.parse.ParseServer
import java.util.concurrent.TimeUnit
import rge.tech.usuarios.R
import testing.ComposeScreen
import testing.PaidPro

/** The log-in that the pricing screen asks for before a purchase (its own process: the signed-in user is process-wide). */
@RunWith(RobolectricTestRunner::class)
class ProLoginJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Signed out, Continue opens the log-in screen; closed unsigned, nothing is bought; signed in through its e-mail
     * button and the onboarding's login, the purchase goes on.
     */
    @Test
    fun thePurchaseGoesOnOnlyAfterTheLogin() {
        host.AndroidKeyStoreProvider.install()
        AccountServerListener.start(context.getString(R.string.url_login_prod))
        // the user allowed the location earlier (the onboarding's location step is behind them)
        shadowOf(context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val pricing = openPricing("pelvario://app/pro/purchase")

        ComposeScreen.click(pricing, context.getString(R.string.common_continue))
        val first = login(pricing)
        first.get().findViewById<View>(R.id.closeButtonBackground).performClick()
        shadowOf(pricing).receiveResult(first.intent, shadowOf(first.get()).resultCode, null)
        assertFalse(ProThankYouActivity::class.java.name in started(pricing))

        ComposeScreen.click(pricing, context.getString(R.string.common_continue))
        val again = login(pricing)
        // its e-mail button: the dialog's log-in opens the onboarding's login, where the user signs in
        again.get().findViewById<View>(R.id.openEmailButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.informationDialogConfirmTwo).performClick()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(again.get()).nextStartedActivityForResult.intent).setup()
        ParseServer.get().signUp("buyer@example.com", "Secret-123")
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        ComposeScreen.type(onboarding.get(), context.getString(R.string.common_emailaddress_short), "buyer@example.com")
        ComposeScreen.type(onboarding.get(), context.getString(R.string.common_password), "Secret-123")
        ComposeScreen.click(onboarding.get(), context.getString(R.string.action_login))
        PaidPro.waitFor { onboarding.get().isFinishing }
        shadowOf(again.get()).receiveResult(onboarding.intent, shadowOf(onboarding.get()).resultCode, null)
        // signed in, the log-in screen closes itself with its result; the user pays in the store's sheet
        assertTrue(again.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(again.get()).resultCode)
        PaidPro.pay(context, "p1m")
        shadowOf(pricing).receiveResult(again.intent, shadowOf(again.get()).resultCode, null)
        val thanked = ArrayList<String?>()
        PaidPro.waitFor { thanked += started(pricing); ProThankYouActivity::class.java.name in thanked }
        assertTrue(PreferenceKeys.proSubscriptionActive.getBoolean(context))
        assertEquals("buyer@example.com", AccountManager.getInstance(context).user?.email)
        AccountServerListener.stop()
    }

    /** The log-in screen, built from the intent the pricing screen started for its result. */
    private fun login(pricing: Activity): ActivityController<ProLoginActivity> {
        val login = generateSequence { shadowOf(pricing).nextStartedActivityForResult }.first { it.intent.component?.className == ProLoginActivity::class.java.name }
        return Robolectric.buildActivity(ProLoginActivity::class.java, login.intent).setup()
    }

    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()

    /** The link resolved through the manifest, as Android does; the pricing screen the launcher starts. */
    private fun openPricing(link: String): TelveMexActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent.setClassName(target.packageName, target.name)).setup().get()
        val started = generateSequence { shadowOf(launcher).nextStartedActivity }.toList().first { it.component?.className == TelveMexActivity::class.java.name }
        return Robolectric.buildActivity(TelveMexActivity::class.java, started).setup().get()
    }
}
