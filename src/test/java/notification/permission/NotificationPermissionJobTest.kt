package notification.permission

import android.Manifest
import android.content.pm.PackageManager
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import org.junit.Assert.assertEquals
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
 * Job 7 of the shell, the notifications prompt: after the first run's onboarding, without the notification permission
 * the map's sheet asks for it; Yes asks Android, and when the user declines there the app opens Android's
 * notification settings of the app.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theMapsSheetAsksForTheNotificationPermission() {
        host.AndroidKeyStoreProvider.install()
        // the first run: the map hands over to the onboarding, which the user finishes
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val question = app.getString(R.string.receive_notifications)
        PaidPro.waitFor { question in ComposeScreen.texts(main) }
        ComposeScreen.click(main, app.getString(R.string.action_yes))
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        // Android's permission dialog: the user declines; the app opens Android's notification settings of the app
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList() + generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val settings = started.firstOrNull { it.action == "android.settings.APP_NOTIFICATION_SETTINGS" } ?: error("started: $started")
        assertEquals("package:" + app.packageName, settings.dataString)
    }
}
