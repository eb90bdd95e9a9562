package app.menu.compose

import androidx.compose.runtime.State
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import settings.warnings.WarningsSettingsViewModel

/** Passes the chosen warning sound to the view-model together with the current screen state. */
internal class SignalSelectionHandler(
    private val viewModel: WarningsSettingsViewModel,
    private val state: State<WarningsSettingsViewModel.BasicWarningUIState>,
) : (Boolean, AlertSignalTypes) -> Unit {
    /**
     * Screen type and loud flag are read from the state at call time, so later state changes apply
     * without recreating the handler.
     */
    override fun invoke(soundSignalCanBeLoud: Boolean, warningSound: AlertSignalTypes) {
        // The Boolean argument is ignored; the flag stored in the current state is used instead.
        viewModel.updateSoundSignal(state.value.screenType, state.value.soundSignalCanBeLoud, warningSound)
    }
}
