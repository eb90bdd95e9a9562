/*
 * Writes the captured flag to the confirm-exit preference when save runs inside a coroutine.
 */
package app.settings.extra

class ExitDialogSettingSaver(
    private val viewModel: SettingsAdvancedViewModel,
    private val enabled: Boolean
) {

    /**
     * Saves the exit dialog setting.
     */
    suspend fun save() {
        viewModel.settingsSource.confirmExit.save(enabled)
    }
}
