/*
 * Saves the auto-start-on-connect flag to the device store, then reloads it into
 * _autoStartOnConnect so the state shows the persisted value rather than the requested one.
 */
package autostart

class AutoStartOnConnectChanged(
    private val viewModel: AutoStartViewModel,
    private val enabled: Boolean
) {
    suspend fun invoke() {
        viewModel.deviceStore.autoStartOnConnectPreference.save(enabled)
        viewModel._autoStartOnConnect.value = viewModel.deviceStore.autoStartOnConnectPreference.get()
    }
}
