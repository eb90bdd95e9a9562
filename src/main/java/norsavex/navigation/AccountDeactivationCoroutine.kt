/*
 * Disables the parking account through the view model and shows one alert. On success it shows a
 * confirmation alert and then calls onSuccess; on failure it shows an alert that includes the
 * exception message.
 */
package norsavex.navigation

import app.norsavex.ui.NorsavexViewModel
import app.launcher.factory.ToastManager.AlertState

internal class AccountDeactivationCoroutine(
    val accountService: NorsavexViewModel,
    val onSuccess: () -> Unit
) {
    suspend fun run() {
        val result: Result<Any?> = accountService.disableParkingAccount()
        if (result.isSuccess) {
            accountService.alerts.show(
                AlertState("4411 account gedeactiveerd")
            )
            onSuccess()
        }
        // A Result is either a success or a failure, so each run shows exactly one of the two
        // alerts, and onSuccess is never called on failure.
        val t = result.exceptionOrNull()
        if (t != null) {
            val exceptionMessage = t.message
            accountService.alerts.show(
                AlertState("4411 account is niet gelukt te deactiveren: $exceptionMessage")
            )
        }
    }
}
