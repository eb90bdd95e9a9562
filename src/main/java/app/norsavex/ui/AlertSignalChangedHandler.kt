package app.norsavex.ui

import androidx.compose.runtime.State
import app.alerts.AlertSignalsViewModel
import nl.talririx.fmcore.models.enums.AlertSignalTypes

// Forwards a changed alert signal together with the current state; the Boolean argument is ignored.
internal fun alertSignalChangedHandler(
    viewModel: AlertSignalsViewModel,
    uiState: State<AlertSignalsViewModel.UiState>,
): (Boolean, AlertSignalTypes) -> Unit = { _, alertSignal ->
    viewModel.updateAlertSignal(uiState.value.settings, uiState.value.profile, alertSignal)
}
