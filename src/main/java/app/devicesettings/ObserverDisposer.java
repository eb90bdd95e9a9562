/*
 * Cleanup result for a Compose DisposableEffect that turns the view model's dark theme off when
 * the effect is disposed, so the setting does not outlast the composable.
 */
package app.devicesettings;

import androidx.compose.runtime.DisposableEffectResult;

import app.ble.viewmodels.DeviceSettingsViewModel;

public final class ObserverDisposer implements DisposableEffectResult {
    public final DeviceSettingsViewModel $viewModel;

    public ObserverDisposer(DeviceSettingsViewModel viewModel) {
        this.$viewModel = viewModel;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.$viewModel.setDarkTheme(false);
    }
}
