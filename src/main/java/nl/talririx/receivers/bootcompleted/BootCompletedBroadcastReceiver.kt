/*
 * Starts AutoStartDetectionService on any broadcast with a non-null action, unless
 * ReportCache.isRunning shows a trip is already running.
 */
package nl.talririx.receivers.bootcompleted

import android.content.Context
import android.content.Intent
import app.config2.ReportCache
import dagger.hilt.android.AndroidEntryPoint
import app.log2.AppLog
import nl.talririx.services.autostart.AutoStartDetectionService

@AndroidEntryPoint
class BootCompletedBroadcastReceiver : Hilt_BootCompletedBroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // Hilt performs field injection in the generated base class's onReceive, so this call has
        // to come first.
        super.onReceive(context, intent)

        // Start the autostart detection service
        AppLog.write("[BootCompletedBroadcastReceiver] Intent received: $intent")
        if (intent.action != null && !ReportCache.isRunning) {
            AutoStartDetectionService.startDetecting(context)
            AppLog.write("[BootCompletedBroadcastReceiver] Enabling motion sensor...")
        }
    }
}
