/*
 * Adapts a two-argument checked-change callback to a three-argument one. It forwards the state's
 * screen type, always false, and the signal type, and it ignores the incoming checked value.
 */
package app.composables2

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalTypeCallback(
    private val callback: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    private val viewModel: WarningsSettingsViewModel.BasicWarningUIState
) : (Boolean, AlertSignalTypes) -> Unit {
    override fun invoke(checked: Boolean, alertSignalTypes: AlertSignalTypes) {
        callback(
            viewModel.screenType,
            false,
            alertSignalTypes
        )
    }
}
