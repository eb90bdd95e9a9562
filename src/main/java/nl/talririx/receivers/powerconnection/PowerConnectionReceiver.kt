/*
 * Keeps the shared charging flag in line with the power state and logs each change to analytics
 * and Crashlytics. register installs the receiver for power connect and disconnect broadcasts. It
 * then seeds the flag from BatteryManager.isCharging, because those broadcasts only report later
 * changes, and logs the starting state once. register is an extension declared inside the
 * companion, so a receiver instance must be in scope as its receiver.
 */
package nl.talririx.receivers.powerconnection

import app.analytics2.AnalyticsLogger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import app.log2.AppLog
import nl.talririx.services.base.TalririxBaseService
import com.google.firebase.crashlytics.FirebaseCrashlytics
class PowerConnectionReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                charging = true
                AnalyticsLogger.logEventWithParams(context, "app_charger_connected")
                AppLog.logger()?.info("[PowerConnectionReceiver] Battery is charging")
                try {
                    FirebaseCrashlytics.getInstance().log("[PowerConnectionReceiver] Battery is charging")
                } catch (e: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", e)
                }
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
                charging = false
                AnalyticsLogger.logEventWithParams(context, "app_charger_not_connected")
                AppLog.logger()?.info("[PowerConnectionReceiver] Battery stopped charging")
                try {
                    FirebaseCrashlytics.getInstance().log("[PowerConnectionReceiver] Battery stopped charging")
                } catch (e: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", e)
                }
            }
        }
    }

    companion object PowerConnectionRegistrar {
        /**
         * Held in the companion, so every receiver instance reads and writes the same value.
         */
        var charging: Boolean = false

        fun PowerConnectionReceiver.register(service: TalririxBaseService) {
            AppLog.log("PowerConnectionReceiver", "registering receiver...")

            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_POWER_CONNECTED)
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED)

            // Exported, so the receiver can receive the system's power broadcasts.
            ContextCompat.registerReceiver(service, this, filter, ContextCompat.RECEIVER_EXPORTED)

            AppLog.log("PowerConnectionReceiver", "receiver registered successfully!")

            // If the battery service lookup fails, charging keeps its previous value: false at
            // first, or whatever the last broadcast set.
            try {
                val bm = service.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                charging = bm.isCharging
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                AppLog.logException("[PowerConnectionReceiver] No battery service available", e)
            }

            // Reports the seeded state once each time register is called.
            if (charging) {
                AnalyticsLogger.logEventWithParams(service, "app_charger_connected")
            } else {
                AnalyticsLogger.logEventWithParams(service, "app_charger_not_connected")
            }
        }
    }
}
