package nl.talririx.pro.presentation

import app.account2.AccountManager
import app.menu.MenuViewModel
import app.menu.MenuItemState
import androidx.lifecycle.ViewModelProvider
import com.parse.ParseUser
import nl.talririx.menu.presentation.deprecated.MenuActivity
import nl.talririx.features.pribetra.views.activities.PribeTraActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pro.ProType
import rge.tech.usuarios.R
import standin.parse.ParseServer
import testing.ComposeScreen
import testing.PaidPro
import org.junit.After
import standin.billing.PlayStoreStandIn

/**
 * Job 49 (and the upsell of job 50): Pro stays locked for a signed-in user who has not paid: the
 * menu stays on the free tier, and its Pro Plus entry (Solvotix) opens the Pro Plus pricing screen
 * instead of the feature (as do its speed-camera history, and fuel with the Pro pricing screen). Paid for Pro Plus,
 * its entries open (the onboarding's purchase: OnboardingProOfferJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class ProGateJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The store's payments and the signed-in user are static and the tests share one JVM: each test starts unpaid, signed out. */
    @After
    fun tearDown() {
        PlayStoreStandIn.reset()
        ParseUser.logOut()
    }

    @Test
    fun proStaysLockedForAnUnpaidUser() {
        host.AndroidKeyStoreProvider.install()
        val token = ParseServer.get().signUp("unpaid@example.com", "Secret-123")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())

        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        assertEquals(MenuItemState.START, ViewModelProvider(menu)[MenuViewModel::class.java].menuType.value)
        // each Pro entry offers its tier: Solvotix and the speed-camera history Pro Plus, fuel Pro
        for ((entry, tier) in listOf(R.string.menu_solvotix to ProType.ProPlus, R.string.flitshistorie to ProType.ProPlus, R.string.menu_fuel to ProType.Pro)) {
            ComposeScreen.click(menu, context.getString(entry))
            val opened = shadowOf(menu).nextStartedActivity
            assertEquals(TelveMexActivity::class.java.name, opened.component?.className)
            assertEquals(tier.key(), opened.getStringExtra("proType"))
        }
    }

    /** Paid for Pro Plus, the menu's Pro Plus entry opens its feature. */
    @Test
    fun proPlusOpensTheSpeedCameraHistory() {
        host.AndroidKeyStoreProvider.install()
        PaidPro.restore(context, "plus")
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        ComposeScreen.click(menu, context.getString(R.string.flitshistorie))
        assertEquals(PribeTraActivity::class.java.name, shadowOf(menu).nextStartedActivity.component?.className)
    }
}
