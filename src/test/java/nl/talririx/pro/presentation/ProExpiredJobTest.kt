package nl.talririx.pro.presentation

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.settings5.PreferenceKeys
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.menu.presentation.deprecated.MenuActivity
import nl.talririx.models.data.purchase.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import rge.tech.usuarios.R
import standin.billing.PlayStoreStandIn
import testing.PaidPro
import java.time.Duration

/** Upsell: the popup the map shows once a Pro subscription has ended, whose button buys Pro again (its own process). */
@RunWith(RobolectricTestRunner::class)
class ProExpiredJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theMapOffersProAgainOnceTheSubscriptionHasEnded() {
        host.AndroidKeyStoreProvider.install()
        PaidPro.restore(context)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val map = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val expired = context.getString(R.string.your_pro_subscription_is_expired)
        fun popup() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.titleText)?.text?.toString() == expired }
        // still Pro: no popup
        assertEquals(null, popup())

        // the store does not renew the subscription; later the user opens the menu, which asks the back end again
        PlayStoreStandIn.end(Product.TALRIRIX_PRO_SUBSCRIPTION.productId)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        map.pause()
        Robolectric.buildActivity(MenuActivity::class.java).setup()
        PaidPro.waitFor { !PreferenceKeys.proSubscriptionActive.getBoolean(context) }
        // back on the map: the popup
        map.resume()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = popup()!!

        // unpaid, the store's sheet is cancelled: the popup stays and Pro stays locked
        popup.findViewById<View>(R.id.becomeProButton).performClick()
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertTrue(popup.isShowing)
        assertFalse(PreferenceKeys.proSubscriptionActive.getBoolean(context))

        // paid by the test in the store: the popup's button makes the user Pro again and closes the popup
        PaidPro.pay(context, "p1m")
        popup.findViewById<View>(R.id.becomeProButton).performClick()
        PaidPro.waitFor { !popup.isShowing && PreferenceKeys.proSubscriptionActive.getBoolean(context) }
    }
}
