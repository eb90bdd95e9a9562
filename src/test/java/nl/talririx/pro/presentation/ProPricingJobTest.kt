package nl.talririx.pro.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account2.AccountManager
import app.settings5.PreferenceKeys
import com.parse.ParseUser
import nl.talririx.launcher.presentation.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.PaidPro

/** Job 49 from the pricing screen (its own process: the app's purchase manager is a process-wide singleton). */
@RunWith(RobolectricTestRunner::class)
class ProPricingJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Pro Plus bought on the pricing screen that the Pro Plus link opens: unpaid, the store refuses the
     * purchase and Pro stays locked; paid by the test in the store, Continue makes the user Pro Plus.
     */
    @Test
    fun proPlusIsBoughtOnThePricingScreen() {
        host.AndroidKeyStoreProvider.install()
        ParseUser.becomeInBackground(ParseServer.get().signUp("plus@example.com", "Secret-123")).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        val pricing = openPricing("pelvario://app/pro/plus-purchase")
        // the plans lie below the top bar: the first plan's price (after its "per month") under the bar's title
        PaidPro.waitFor { context.getString(R.string.per_month) in ComposeScreen.texts(pricing) }
        val shown = textBounds(pricing)
        val title = shown.first { it.first == context.getString(R.string.pro_pricing_title) }
        val price = shown[shown.indexOfFirst { it.first == context.getString(R.string.per_month) } + 1]
        assertTrue("title $title, first plan's price $price", price.second.top >= title.second.bottom)

        ComposeScreen.click(pricing, context.getString(R.string.common_continue))
        // the store's answer: the user did not pay
        PaidPro.waitFor { pricing.planStateFlow.value != null }
        assertFalse(ProThankYouActivity::class.java.name in started(pricing))
        assertFalse(PreferenceKeys.proSubscriptionActive.getBoolean(context))

        PaidPro.pay(context, "plus")
        ComposeScreen.click(pricing, context.getString(R.string.common_continue))
        val thanked = ArrayList<String?>()
        PaidPro.waitFor { thanked += started(pricing); ProThankYouActivity::class.java.name in thanked }
        assertTrue(PreferenceKeys.proSubscriptionActive.getBoolean(context))
        assertEquals("plus", PreferenceKeys.proSubscriptionTier.getString(context))
    }
}

/**
 * Job 49's compare screen: the pricing screen's plan selector opens the plans compared, whose Continue buys the plan
 * shown; unpaid, the store refuses and Pro stays locked; paid for that plan, the user is thanked and Pro Plus.
 */
@RunWith(RobolectricTestRunner::class)
class ProCompareJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theComparedPlanIsBought() {
        host.AndroidKeyStoreProvider.install()
        ParseUser.becomeInBackground(ParseServer.get().signUp("compare@example.com", "Secret-123")).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        val pricing = openPricing("pelvario://app/pro/plus-purchase")

        // the footer's selector (after the plan rows that show the same name)
        ComposeScreen.click(pricing, context.getString(R.string.common_pro_plus), last = true)
        val trial = context.getString(R.string.try_x_days_for_free, "").trim()
        PaidPro.waitFor { ComposeScreen.texts(pricing).any { it == context.getString(R.string.go_on_to_x, "PRO Plus") || it.startsWith(trial) } }
        val buy = ComposeScreen.texts(pricing).first { it == context.getString(R.string.go_on_to_x, "PRO Plus") || it.startsWith(trial) }
        ComposeScreen.click(pricing, buy)
        // the store's answer: the user did not pay
        PaidPro.waitFor { pricing.planStateFlow.value != null }
        assertFalse(ProThankYouActivity::class.java.name in started(pricing))
        assertFalse(PreferenceKeys.proSubscriptionActive.getBoolean(context))

        // paid by the test in the store for Pro Plus: the compared plan's Continue makes the user Pro Plus
        PaidPro.pay(context, "plus")
        ComposeScreen.click(pricing, buy)
        val thanked = ArrayList<String?>()
        PaidPro.waitFor { thanked += started(pricing); ProThankYouActivity::class.java.name in thanked }
        assertEquals("plus", PreferenceKeys.proSubscriptionTier.getString(context))
    }
}

/** The link resolved through the manifest, as Android does; the pricing screen the launcher starts. */
private fun openPricing(link: String): TelveMexActivity {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
    val context = RuntimeEnvironment.getApplication()
    val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent.setClassName(target.packageName, target.name)).setup().get()
    val started = generateSequence { shadowOf(launcher).nextStartedActivity }.toList().first { it.component?.className == TelveMexActivity::class.java.name }
    return Robolectric.buildActivity(TelveMexActivity::class.java, started).setup().get()
}

/** The texts of the activity's Compose content with their bounds in the window, in the content's order. */
private fun textBounds(activity: Activity): List<Pair<String, Rect>> {
    ComposeScreen.texts(activity) // measures and lays out the content, as the host draws no frames
    val out = ArrayList<Pair<String, Rect>>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text to node.boundsInWindow }
        node.children.forEach(::walk)
    }
    fun walkView(view: View) {
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) walkView(view.getChildAt(i))
    }
    walkView(activity.window.decorView)
    return out
}

private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
