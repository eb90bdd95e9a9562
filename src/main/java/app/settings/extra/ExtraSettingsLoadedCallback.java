/*
 * Handler that marks the settings screen as loaded by replacing the event in SettingsViewModel's
 * current UI state with LoadedEvent.
 */
package app.settings.extra;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ExtraSettingsLoadedCallback implements Function1 {
    public final SettingsViewModel viewModel;

    public ExtraSettingsLoadedCallback(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override // functions2.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        // Copies the current state with only the event changed, so the other fields keep their
        // values. The Boolean's value plays no part in the result.
        mutableStateFlow.updateState(null, SettingsViewModel.ExtraSettingsUIState.copy$default((SettingsViewModel.ExtraSettingsUIState) mutableStateFlow.getValue(), SettingsViewModel.SettingsEvent.LoadedEvent.INSTANCE, null, 6));
        return Unit.INSTANCE;
    }
}
