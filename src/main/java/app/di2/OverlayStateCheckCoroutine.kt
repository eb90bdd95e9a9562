package app.di2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import nl.talririx.TalririxApplication
import app.settings5.FeatureFlags
import app.settings5.OverlayManager
import app.settings5.OverlayStartCoroutine
import app.log2.AppLog
import app.progress.ContextUtils
import app.util.launch

internal object OverlayStateCheckCoroutine {
    suspend fun run(app: TalririxApplication) {
        // Waits 500 ms before checking.
        delay(500L)
        // The first run inspects the current activity and records that the check happened; no
        // activity counts as passing. Later runs rely on the stored flag.
        val checkPassed = if (!FeatureFlags.multiWindowModeSet) {
            FeatureFlags.multiWindowModeSet = true
            val act = TalririxApplication.getCurrentActivity()
            act == null || !act.isInMultiWindowMode || ContextUtils.supportsOverlay(act)
        } else {
            !FeatureFlags.isInMultiWindowMode
        }

        if (checkPassed) {
            // Any earlier overlay job is cancelled before being replaced, so only one runs.
            OverlayStartCoroutine.overlayJob?.cancel(null)
            OverlayStartCoroutine.overlayJob = launch(Dispatchers.Main) {
                val mgr = OverlayManager(app)
                mgr.run()
            }
        } else {
            val msg = "[Overlay] Not starting overlay because app is in multiwindow mode"
            AppLog.getDefaultLogger()?.info(msg)
            // A Crashlytics failure is caught so the check itself never throws.
            try {
                FirebaseCrashlytics.getInstance().log(msg)
            } catch (ex: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
            }
        }
    }
}
