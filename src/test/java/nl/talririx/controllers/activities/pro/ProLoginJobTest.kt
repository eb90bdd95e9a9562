package nl.talririx.controllers.activities.pro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.settings5.PreferenceKeys
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.pro.presentation.ProThankYouActivity
import nl.talririx.pro.presentation.TelveMexActivity
import org.junit.Assert.assertFalse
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

/** The log-in that the pricing screen asks for before a purchase (its own process: the signed-in user is process-wide). */
@RunWith(RobolectricTestRunner::class)
class ProLoginJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Signed out, Continue asks to log in first; closed unsigned, nothing is bought, signed in, the purchase goes on. */
    @Test
    fun thePurchaseGoesOnOnlyAfterTheLogin() {
        host.AndroidKeyStoreProvider.install()
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val pricing = openPricing("pelvario://app/pro/purchase")

        ComposeScreen.click(pricing, context.getString(R.string.common_continue))
        val login = generateSequence { shadowOf(pricing).nextStartedActivityForResult }.first { it.intent.component?.className == ProLoginActivity::class.java.name }
        shadowOf(pricing).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertFalse(ProThankYouActivity::class.java.name in started(pricing))

        ComposeScreen.click(pricing, context.getString(R.string.common_continue))
        val again = generateSequence { shadowOf(pricing).nextStartedActivityForResult }.first { it.intent.component?.className == ProLoginActivity::class.java.name }
        // the user signs in (a new account) and pays in the store's sheet
        PaidPro.pay(context, "p1m")
        shadowOf(pricing).receiveResult(again.intent, Activity.RESULT_OK, null)
        val thanked = ArrayList<String?>()
        PaidPro.waitFor { thanked += started(pricing); ProThankYouActivity::class.java.name in thanked }
        assertTrue(PreferenceKeys.proSubscriptionActive.getBoolean(context))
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
