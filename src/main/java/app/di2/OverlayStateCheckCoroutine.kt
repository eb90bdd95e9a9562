/*
 * After a 500 ms delay, decides from multi-window state whether to restart the overlay. Otherwise
 * it logs the reason to the app log and Crashlytics.
 */
package app.di2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import nl.talririx.TalririxApplication
import app.settings5.FeatureFlags
import app.settings5.OverlayManager
import app.settings5.launchOverlayStart
import app.log2.AppLog
import app.progress.ContextUtils

internal object OverlayStateCheckCoroutine {
    suspend fun run(app: TalririxApplication) {
        delay(500L)
        // Only the first run inspects the current activity and sets multiWindowChecked; later runs
        // rely on inMultiWindowMode. The check passes with no current activity, outside
        // multi-window mode, or in a freeform window.
        val checkPassed = if (!FeatureFlags.multiWindowChecked) {
            FeatureFlags.multiWindowChecked = true
            val act = TalririxApplication.getCurrentActivity()
            act == null || !act.isInMultiWindowMode || ContextUtils.isFreeformWindow(act)
        } else {
            !FeatureFlags.inMultiWindowMode
        }

        if (checkPassed) {
            // Cancels any running overlay before storing the new one, so OverlayManager.instance
            // tracks a single overlay.
            OverlayManager.instance?.cancel(null)
            OverlayManager.instance = launchOverlayStart(app)
        } else {
            val msg = "[Overlay] Not starting overlay because app is in multiwindow mode"
            AppLog.getDefaultLogger()?.info(msg)
            // getInstance throws IllegalStateException when Firebase is not initialized; here that
            // exception is logged instead of propagating.
            try {
                FirebaseCrashlytics.getInstance().log(msg)
            } catch (ex: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
            }
        }
    }
}
