/*
 * Starts and stops a floating overlay through shared static state. Starting checks a stored
 * preference, the application's background flag and a data-collection guard. It then replaces any
 * previous launch job with a new one. Stopping cancels that job, sends a CLOSE_ALL action to
 * FMOverlayService, logs the stop and marks the overlay as not running.
 */
package app.settings5;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import app.log2.AppLog;
import app.main.ui.LoggingKt;
import dagger.hilt.android.EntryPointAccessors;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.guard.ContextGuard;

import di.components.DataComponentProvider;

import nl.talririx.TalririxApplication;
import nl.talririx.features.overlay.FMOverlayService;

import org.slf4j.Logger;

@StabilityInferred(parameters = 0)
public final class OverlayManager {
    public static boolean overlayRunning;
    /**
     * Launch job of the latest allowed start; replaced on each start and cleared on stop.
     */
    public static kotlinx.coroutines.Job instance;
    public static final OverlayManager INSTANCE = new OverlayManager();

    public static final void startOverlayIfAllowed(Context context) {
        ContextGuard dataCollection = EntryPointAccessors.fromApplication(context, DataComponentProvider.class).provideDataComponent();
        // Checks short-circuit in order: preference, then background flag, then the guard. When
        // any fails, nothing changes and no job is launched.
        if (AppPreferences.getBooleanPref(context, PreferenceKeys.INSTANCE.getOpenedAppAfterMau()) && TalririxApplication.appInBackground && dataCollection.allows(context)) {
            kotlinx.coroutines.Job job = instance;
            // The earlier launch is cancelled first, so only one start job is tracked at a time.
            if (job != null) {
                job.cancel(null);
            }
            instance = OverlayStartCoroutineKt.launchOverlayStart(context);
        }
    }

    public final void stopOverlay(Context context) {
        kotlinx.coroutines.Job job = instance;
        if (job != null) {
            job.cancel(null);
        }
        // Cleared before sending the close action, so a later start sees no job to cancel.
        instance = null;
        try {
            // startService can throw IllegalStateException, for instance when the platform refuses
            // a service start from the background; the outer catch logs it and stopping continues.
            context.startService(new Intent(context, FMOverlayService.class).setAction("CLOSE_ALL"));
            Logger logger = AppLog.getLogger();
            if (logger != null) {
                logger.info("[Overlay] Stopping overlay");
            }
            // Crashlytics logging has its own catch so a logging failure is recorded without being
            // mistaken for a failed service start.
            try {
                FirebaseCrashlytics.getInstance().log("[Overlay] Stopping overlay");
            } catch (IllegalStateException e) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e);
            }
        } catch (IllegalStateException e2) {
            LoggingKt.logError(this, "[Overlay] " + e2.getMessage());
        }
        // Set false even when the close action failed to send.
        overlayRunning = false;
    }
}
