/*
 * Back-press callback with three outcomes, checked in order. If the DeviceGalsaFenViewModel sheet
 * is in ViewState.Show, it is hidden. If the settings navigation target is Empty, control passes
 * to onBack. Otherwise the settings view model and the nav controller each step back one level.
 * DisposableRemover removes this callback when its effect is disposed.
 */
package bledevices.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavHostController;
import app.ble.viewmodels.DeviceSettingsViewModel;
import app.devicesettings.DeviceSettingsUiState;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final NavHostController $navController;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onBack;
    public final DeviceSettingsViewModel $viewModel;
    public final DeviceGalsaFenViewModel $state;

    public BackPressedCallback(DeviceGalsaFenViewModel deviceGalsaFenViewModel, DeviceSettingsViewModel deviceSettingsViewModel, NavHostController navHostController, kotlin.jvm.functions.Function0<kotlin.Unit> onBack) {
        // Passing true creates the callback enabled, so it takes back presses as soon as it is
        // added to a dispatcher.
        super(true);
        this.$state = deviceGalsaFenViewModel;
        this.$viewModel = deviceSettingsViewModel;
        this.$navController = navHostController;
        this.$onBack = onBack;
    }

    @Override
    public final void handleOnBackPressed() {
        // The sheet is checked first, so a press that closes it leaves navigation untouched.
        if (this.$state.getUiState().getValue().getState() instanceof DeviceGalsaFenViewModel.ViewState.Show) {
            this.$state.hide();
        } else if (this.$viewModel.getNavigationTarget().getValue() instanceof DeviceSettingsUiState.Empty) {
            this.$onBack.invoke();
        } else {
            this.$viewModel.navigateBack();
            this.$navController.popBackStack();
        }
    }
}
