/*
 * Parses a typed odometer reading, logs it to the app log and Crashlytics, and saves it through
 * the view model's sync coordinator on the IO dispatcher.
 */
package app.talvera.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
class UpdateOdometerCoroutine(
    val viewModel: TalveRaVehicleSettingsViewModel,
    val odometerValue: String
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    val syncCoordinator = viewModel.tripRepository
    // "12.5" and "12,5" give 12.5. Non-numeric input is logged and nothing is saved.
    val parsedValue = odometerValue.replace(',', '.').toDoubleOrNull()
    // Only the comma is swapped, so "1,234.5" becomes "1.234.5" and is rejected.
    if (parsedValue == null) {
        AppLog.getDefaultLogger()?.info("[TalveRa] [Odometer] ignoring non-numeric odometerValue")
        return
    }
    val message = "[TalveRa] [Odometer] saving odometerValue: $parsedValue"
    AppLog.getDefaultLogger()?.info(message)
    try {
        FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
    }
    // The save runs on Dispatchers.IO, and this call suspends until it returns.
    withContext(Dispatchers.IO) { 
        syncCoordinator.saveOdometerValue(parsedValue)
    }
}}
