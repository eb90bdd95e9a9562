/*
 * Deactivates the parking account through the main view model and shows the outcome in a message,
 * calling the reset action only after success.
 */
package app.parking.ui

import android.content.Context
import app.launcher.factory.ToastManager as SnackbarManager
import nl.talririx.fmx.activities.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import map.ParkingResetAction

internal class DeactivateAccountCoroutine(private val viewModel: MainViewModel,
                                            private val context: Context,
                                            private val onDeactivated: ParkingResetAction
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope argument is ignored; all work happens in deactivateAccount.
     */
    override suspend fun invoke(scope: CoroutineScope) = deactivateAccount()

    suspend fun deactivateAccount() {
        val result = viewModel.deactivateParkingAccount()
        if (result.isSuccess) {
            SnackbarManager.getInstance(context)
                .show(SnackbarManager.AlertState("4411 account gedeactiveerd"))
            onDeactivated()
        }
        // A Result is either a success or a failure, so at most one of the two messages is shown;
        // the failure text appends the exception's message.
        result.exceptionOrNull()?.let {
            SnackbarManager.getInstance(context)
                .show(SnackbarManager.AlertState("4411 account is niet gelukt te deactiveren: ${it.message}"))
        }
    }
}
