/*
 * Wraps the account repository's calls that fetch and save the trip history device. When a call
 * fails it shows a long, localized toast and returns the Result unchanged, so callers still see
 * the failure. Only the save path also writes the error message to the log.
 */
package app.triphistory2

import android.content.ContextWrapper
import android.widget.Toast
import app.core.coroutines.getLocalizedContext
import app.log2.AppLog
import app.main.ui.logError
import account2.AccountRepository
import nl.talririx.features.talvera.model.TripHistoryDeviceType
import rge.tech.usuarios.R

object TripHistoryDeviceActions {

    suspend fun fetchTripHistoryDevice(
        context: ContextWrapper,
        helper: AccountRepository
    ): Result<TripHistoryDeviceType?> {
        val result = helper.fetchTripHistoryDevice()

        // A success shows nothing, and a failure is not swallowed: the same Result is returned
        // below.
        result.exceptionOrNull()?.let {
            Toast.makeText(
                context.getLocalizedContext(),
                context.getLocalizedContext().getString(R.string.trip_history_device_fetch_failed),
                Toast.LENGTH_LONG
            ).show()
        }

        return result
    }

    suspend fun saveTripHistoryDevice(
        context: ContextWrapper,
        helper: AccountRepository,
        type: TripHistoryDeviceType
    ): Result<Unit> {
        val result = helper.saveTripHistoryDevice(type)

        result.exceptionOrNull()?.let { throwable ->
            Toast.makeText(
                context.getLocalizedContext(),
                context.getLocalizedContext().getString(R.string.trip_history_device_save_failed),
                Toast.LENGTH_LONG
            ).show()

            // A throwable without a message is logged with "null" in place of the text.
            AppLog.logError("[SaveTripHistoryDeviceType] ${throwable.message}")
        }

        return result
    }
}
