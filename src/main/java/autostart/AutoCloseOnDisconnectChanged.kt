/*
 * Suspending command that saves the auto-close-on-disconnect flag to the view model's device
 * store.
 */
package autostart

class AutoCloseOnDisconnectChanged(
    private val viewModel: AutoStartViewModel,
    private val enabled: Boolean
) {
    suspend fun invoke() {
        viewModel.deviceStore.autoCloseOnDisconnectPreference.save(enabled)
    }
}
