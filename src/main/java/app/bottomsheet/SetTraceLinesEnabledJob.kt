/*
 * Writes the given enabled flag into the view model's showTraceLines setting.
 */
package app.bottomsheet

class SetTraceLinesEnabledJob(private val viewModel: SettingsMapStyleBottomSheetViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        viewModel.settings.showTraceLines.set(enabled)
    }
}
