/*
 * Callback that opens the reporter with the right report taken from the view model's current UI
 * state. It chains a LoadLeftReportAction as the follow-up step, built from the same view model,
 * context and state flow.
 */
package app.devicesettings;

import android.content.Context;

import app.ble.viewmodels.DeviceSettingsReportViewModel;
import app.settings5.PreferenceKeys;
import bledevices.ui.DeviceGalsaFenViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RedButtonReportAction implements Function0 {
    public final Context $context;
    public final DeviceGalsaFenViewModel $reporter;
    public final MutableStateFlow $stateHolder;
    public final DeviceSettingsReportViewModel $viewModel;

    public RedButtonReportAction(DeviceGalsaFenViewModel deviceGalsaFenViewModel, DeviceSettingsReportViewModel deviceSettingsReportViewModel, Context context, MutableStateFlow mutableStateFlow) {
        this.$reporter = deviceGalsaFenViewModel;
        this.$viewModel = deviceSettingsReportViewModel;
        this.$context = context;
        this.$stateHolder = mutableStateFlow;
    }

    @Override
    public final Object invoke() {
        // The report is read when invoke runs, so it reflects the latest UI state. The false flag
        // and PreferenceKeys.fmTwoRightButton go with the right report, where
        // BlueButtonReportAction passes true and the left-button key.
        this.$reporter.show(this.$viewModel.getUiState().getValue().getRightReport(), false, "Talririx_two_changed_red_button", PreferenceKeys.fmTwoRightButton, new LoadLeftReportAction(this.$viewModel, this.$context, this.$stateHolder));
        return Unit.INSTANCE;
    }
}
