/*
 * Callback that opens the reporter with the left report taken from the view model's current UI
 * state. It chains a LoadRightReportAction as the follow-up step, built from the same view model,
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

public final class BlueButtonReportAction implements Function0 {
    public final Context $context;
    public final DeviceGalsaFenViewModel $reporter;
    public final MutableStateFlow $stateHolder;
    public final DeviceSettingsReportViewModel $viewModel;

    public BlueButtonReportAction(DeviceGalsaFenViewModel deviceGalsaFenViewModel, DeviceSettingsReportViewModel deviceSettingsReportViewModel, Context context, MutableStateFlow mutableStateFlow) {
        this.$reporter = deviceGalsaFenViewModel;
        this.$viewModel = deviceSettingsReportViewModel;
        this.$context = context;
        this.$stateHolder = mutableStateFlow;
    }

    @Override
    public final Object invoke() {
        // The report is read when invoke runs, not at construction, so it reflects the latest UI
        // state. The true flag and PreferenceKeys.fmTwoLeftButton go with the left report, where
        // RedButtonReportAction passes false and the right-button key.
        this.$reporter.show(this.$viewModel.getUiState().getValue().getLeftReport(), true, "Talririx_two_changed_blue_button", PreferenceKeys.fmTwoLeftButton, new LoadRightReportAction(this.$viewModel, this.$context, this.$stateHolder));
        return Unit.INSTANCE;
    }
}
