package app.bottomsheet

import android.content.ComponentName
import android.content.pm.PackageManager
import app.account2.AccountManager
import app.settings5.PreferenceKeys
import com.parse.ParseUser
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.models.enums.AppIcon
import nl.talririx.pro.presentation.TelveMexActivity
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
import testing.ComposeScreen
import testing.PaidPro

/**
 * Job 6 of the shell, with the sheet's upsell: in the display settings the app icon sheet offers Pro in its banner to a
 * user without Pro, and a Pro icon, shown grey, still reaches the confirmation as the first commit has it: confirmed,
 * it becomes the launcher's icon once the app is in the background.
 */
@RunWith(RobolectricTestRunner::class)
class AppIconJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aProIconTappedUnpaidIsConfirmedAndApplied() {
        host.AndroidKeyStoreProvider.install()
        ParseUser.becomeInBackground(ParseServer.get().signUp("icon@example.com", "Secret-123")).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val settings = controller.get()
        ComposeScreen.click(settings, context.getString(R.string.display))
        ComposeScreen.click(settings, context.getString(R.string.app_icon))
        assertTrue(context.getString(R.string.choose_app_icon) in ComposeScreen.texts(settings))

        // the sheet's Pro banner opens the pricing screen
        ComposeScreen.click(settings, "pro banner")
        assertEquals(TelveMexActivity::class.java.name, shadowOf(settings).nextStartedActivity?.component?.className)

        // unpaid: the fourth tile, the first Pro icon (after the three free ones), is confirmed and stored
        val confirm = context.getString(R.string.app_icon_changed_text)
        ComposeScreen.clickTile(settings, 3)
        assertTrue(confirm in ComposeScreen.texts(settings))
        ComposeScreen.click(settings, context.getString(R.string.action_continue))
        assertEquals(AppIcon.FM_FANCY.name, PreferenceKeys.pendingAppIcon.getString(context))

        // the app goes to the background: the launcher's entry is the chosen icon's alias
        controller.pause().stop()
        val packages = context.packageManager
        fun alias(icon: AppIcon) = packages.getComponentEnabledSetting(ComponentName(context.packageName, "rge.tech.usuarios." + icon.name))
        PaidPro.waitFor { alias(AppIcon.FM_FANCY) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, alias(AppIcon.FM_SIMPLE_BLUE))
    }
}
