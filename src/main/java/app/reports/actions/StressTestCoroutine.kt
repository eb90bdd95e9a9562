/*
 * Loops forever over the view model's test actions, running them one at a time in round-robin
 * order with a fixed delay between them. Before each action it logs the connected device's state
 * to the app log and to Crashlytics. The loop ends only when the calling coroutine is cancelled,
 * which the suspending delay observes.
 */
package app.reports.actions

import androidx.preference.PreferenceManager
import app.log2.AppLog
import app.settings5.PreferenceKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.delay
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.models.enums.TalririxDeviceVolume

class StressTestCoroutine(
    private val viewModel: TestMeisterViewModel,
) {

    suspend fun run() {
        val application = viewModel.application
        val updateDelayMillis = viewModel.updateDelayMillis
        val actionList = viewModel.testActions

        val initialMessage =
            "[StressTest] Running ${actionList.size} tests at ${updateDelayMillis}ms intervals"
        AppLog.defaultLogger?.info(initialMessage)
        // If Crashlytics throws IllegalStateException, the error is logged locally and swallowed,
        // so the test keeps running.
        try {
            FirebaseCrashlytics.getInstance().log(initialMessage)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        // counter indexes the action list and wraps, while totalCount never resets; with three
        // actions, the fourth pass logs Test#: 1, Total: 4.
        var counter = 0
        var totalCount = 0

        while (true) {
            // Wraps back to the first action after the last one has run.
            if (counter >= actionList.size) {
                counter = 0
            }

            //Log the current device connected.
            val device = viewModel.bleDeviceManager.connectedDeviceInfo
            BleDeviceManager.getInstance(application).checkBatteryVoltage()
            val volumeKey = PreferenceKeys.fmOneVolume
            // The volume preference is stored as JSON. When it is absent, the key's default value
            // is serialized and parsed back, so curVolume becomes that default.
            val curVolume = Gson().fromJson(
                PreferenceManager.getDefaultSharedPreferences(application)
                    .getString(volumeKey.key, Gson().toJson(volumeKey.defaultValue)),
                TalririxDeviceVolume::class.java
            )

            // A null device and a device whose isConnected is false or null both take the NONE
            // branch.
            if (device == null || device.isConnected != true) {
                val logMessage = "[StressTest] Connected device: NONE, Test#: ${counter + 1}, Total: ${totalCount + 1}"
                AppLog.defaultLogger?.info(logMessage)
                try {
                    FirebaseCrashlytics.getInstance().log(logMessage)
                } catch (e: IllegalStateException) {
                    AppLog.logException("Exception logging to firebase crashlytics", e)
                }
            } else {
                val logMessage =
                    "[StressTest] Connected device: ${device.version.name} ${device.serialNumber}, Battery: ${device.batteryLevel}, Charging: ${device.chargingStatus?.name ?: "UNKNOWN"}, Volume: ${curVolume.name}, Brightness: ${device.brightness?.name ?: "UNKNOWN"} Test#: ${counter + 1}, Total: ${totalCount + 1}"
                AppLog.defaultLogger?.info(logMessage)
                try {
                    FirebaseCrashlytics.getInstance().log(logMessage)
                } catch (e: IllegalStateException) {
                    AppLog.logException("Exception logging to firebase crashlytics", e)
                }
            }

            //Run single test Action
            actionList[counter].invoke()

            counter++
            totalCount++

            delay(updateDelayMillis)
        }
    }
}
