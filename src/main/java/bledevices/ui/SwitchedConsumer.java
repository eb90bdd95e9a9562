/*
 * Consumes one value per call and, by kind, updates one of two view models. Kind 0 reacts to an
 * update-start result pair by moving the update sheet to its failed step. Every other kind
 * forwards a rating model to the activity events, after first starting or cancelling the fallback
 * rate job.
 */
package bledevices.ui;

import androidx.lifecycle.ViewModel;

import app.navigation2.ActivityEvents;
import kotlin.Pair;
import nl.talririx.content.presentation.top_content.signal.SignalViewModel;
import nl.talririx.features.bledevices.models.enums.IsUpdateStartedFailureReason;
import nl.talririx.features.bledevices.models.enums.UpdateBottomSheetStep;

public final class SwitchedConsumer implements kotlin.jvm.functions.Function1 {
    public final ViewModel viewModel;
    public final Object target;
    public final int kind;

    public SwitchedConsumer(int kind, ViewModel viewModel, Object target) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        // The view model, target and value are all cast per kind, so a mismatch throws
        // ClassCastException.
        int k = kind;
        if (k == 0) {
            DeviceSettingsUpdateViewModel vm = (DeviceSettingsUpdateViewModel) viewModel;
            DeviceSettingsUpdateViewModel.ViewState state = (DeviceSettingsUpdateViewModel.ViewState) target;
            Pair pair = (Pair) value;
            IsUpdateStartedFailureReason reason = (IsUpdateStartedFailureReason) pair.getSecond();
            // A null failure reason leaves both the state and the updater untouched.
            if (reason != null) {
                // Moves the update sheet to the failed step and counts the failure.
                kotlinx.coroutines.flow.MutableStateFlow flow = vm.state;
                DeviceSettingsUpdateViewModel.UiState ui = (DeviceSettingsUpdateViewModel.UiState) flow.getValue();
                // The device is copied from the target state and the failure count grows by one,
                // e.g. 2 becomes 3; the target must be a Show state.
                DeviceSettingsUpdateViewModel.UiState ui2 = DeviceSettingsUpdateViewModel.UiState.withState(ui, new DeviceSettingsUpdateViewModel.ViewState.Show(
                        ((DeviceSettingsUpdateViewModel.ViewState.Show) state).getDevice(),
                        UpdateBottomSheetStep.FAILED,
                        (IsUpdateStartedFailureReason) pair.getSecond(),
                        ((DeviceSettingsUpdateViewModel.ViewState.Show) state).getFailureCount() + 1));
                flow.setValue(ui2);
                // The updater is reset only after the failed state has been published.
                vm.repository.updater.reset();
            }
            return kotlin.Unit.INSTANCE;
        }
        SignalViewModel vm = (SignalViewModel) viewModel;
        ActivityEvents events = (ActivityEvents) target;
        SignalViewModel.RateModel rate = (SignalViewModel.RateModel) value;
        // A null rate cancels the fallback job and is still written to the rate state, which
        // clears it.
        if (rate != null) {
            vm.startFallbackRateJob();
        } else {
            vm.cancelFallbackRateJob();
        }
        events.getRateState().setValue(rate);
        return kotlin.Unit.INSTANCE;
    }
}
