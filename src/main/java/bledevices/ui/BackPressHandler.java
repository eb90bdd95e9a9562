/*
 * Handles a back action on the device settings screen. When the view model's navigation target is
 * DeviceSettingsUiState.Empty, the outer onBack callback runs. Otherwise the view model and the
 * nav controller each step back one level.
 */
package bledevices.ui;

import androidx.navigation.NavHostController;
import app.ble.viewmodels.DeviceSettingsViewModel;
import app.devicesettings.DeviceSettingsUiState;

public final class BackPressHandler implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 $onBack;
    public final NavHostController $navController;
    public final DeviceSettingsViewModel $viewModel;

    public BackPressHandler(DeviceSettingsViewModel deviceSettingsViewModel, NavHostController navHostController, kotlin.jvm.functions.Function0 onBack) {
        this.$viewModel = deviceSettingsViewModel;
        this.$navController = navHostController;
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke() {
        if (this.$viewModel.getNavigationTarget().getValue() instanceof DeviceSettingsUiState.Empty) {
            this.$onBack.invoke();
        } else {
            // navigateBack comes before popBackStack so the view model's target and the back stack
            // both move back for the same press.
            this.$viewModel.navigateBack();
            this.$navController.popBackStack();
        }
        return kotlin.Unit.INSTANCE;
    }
}
