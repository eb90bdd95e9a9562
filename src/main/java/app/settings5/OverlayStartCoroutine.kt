/*
 * Starts the floating overlay window for FMOverlayService after a one-second delay, but only when
 * OverlayManager reports no running overlay and both the background-location and location-service
 * checks pass. launchOverlayStart runs this check-and-show sequence on the main dispatcher through
 * launchInScope and passes its own scope, so each refusal is reported through logError on that
 * scope. The shared OverlayManager.overlayRunning flag is read first and written last, so a start
 * attempted after a completed one is refused.
 */
package app.settings5

import android.content.Context
import app.main.ui.logError
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.core.coroutines.canStartLocationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.log2.AppLog
import org.maplibre.android.location.permissions.PermissionsManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.talririx.features.overlay.FMOverlayService
import wei.mark.standout.StandOutWindow

suspend fun startOverlayCoroutine(
    coroutineScope: CoroutineScope,
    context: Context
) {
    // The checks below run after this one-second wait, so they see the flag and permissions as
    // they are then, not at launch time.
    delay(1000)

    // Each failed guard logs its own reason and returns without touching overlayRunning; the
    // running flag is checked before any permission.
    if (OverlayManager.overlayRunning) {
        coroutineScope.logError(
            "[Overlay] Cannot start overlay service because it is already running"
        )
        return
    }

    if (!PermissionsManager.isBackgroundLocationPermissionGranted(context)) {
        coroutineScope.logError(
            "[Overlay] Cannot start overlay service because background location permission is not given"
        )
        return
    }

    // The true argument is passed as given to canStartLocationService; a false result stops the
    // start even though background permission already passed.
    if (!canStartLocationService(context, true)) {
        coroutineScope.logError(
            "[Overlay] Cannot start overlay service because no locations permissions are given"
        )
        return
    }

    // Any Throwable from showing the window is logged with the [Overlay] prefix and caught here,
    // so control still reaches the flag assignment below.
    try {
        StandOutWindow.show(context, FMOverlayService::class.java, StandOutWindow.DEFAULT_ID)

        AppLog.getDefaultLogger()?.info("[Overlay] Starting overlay")
        // This inner catch turns a Crashlytics IllegalStateException into an AppLog entry, so it
        // does not reach the outer handler.
        try {
            FirebaseCrashlytics.getInstance().log("[Overlay] Starting overlay")
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable(
                "Exception logging to firebase crashlytics",
                e
            )
        }
    } catch (t: Throwable) {
        coroutineScope.logError("[Overlay] " + t.message)
    }

    OverlayManager.overlayRunning = true
}

/**
 * Starts the overlay on the main thread (after startOverlayCoroutine's checks).
 */
fun launchOverlayStart(context: Context): Job =
    launchInScope(Dispatchers.Main) { startOverlayCoroutine(this, context) }
