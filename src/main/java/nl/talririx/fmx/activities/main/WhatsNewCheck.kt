/*
 * A callback on login state. When the user is logged out, not driving and the app is visible, it
 * drops the activity's event dispatcher subscription, launches the what's-new coroutine on the
 * main dispatcher, then logs the trigger.
 */
package nl.talririx.fmx.activities.main

import app.config2.ReportCache
import device.isAppVisible
import kotlinx.coroutines.Dispatchers
import app.log2.AppLog
import nl.talririx.fmcore.models.enums.DriveState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.core.coroutines.launchInScope
import app.main.ui.ShowWhatsNewCoroutine

internal class WhatsNewCheck(private val receiver: MainActivity): (Boolean) -> Unit {
    override fun invoke(isLoggedIn: Boolean) {
        if (!isLoggedIn && ReportCache.driveState != DriveState.DRIVING && isAppVisible(receiver)) {
            receiver.eventDispatcher?.let { receiver.subscriptions.remove(it) }
            launchInScope(Dispatchers.Main) { ShowWhatsNewCoroutine(receiver).invoke() }
            AppLog.logger()?.info("[MainActivity] Dynamic whats-new logic triggered " +
                    "(this does not mean a whats-new is shown, just that the device was in a correct state).")
            // A Crashlytics IllegalStateException is caught and sent to AppLog so it does not
            // escape invoke; the coroutine has already been launched by then.
            try {
                FirebaseCrashlytics.getInstance().log("[MainActivity] Dynamic whats-new logic triggered " +
                        "(this does not mean a whats-new is shown, just that the device was in a correct state).")
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }
        }
    }
}
