/*
 * Holds the paused state of the settings view model's fetchDeviceType call so that it can be
 * resumed: the view model, the last resumed value and the step counter.
 */
package app.talvera.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resume state for TalveRaSettingsViewModel.fetchDeviceType: result holds the resumed value
 * and label holds the step to continue from.
 */
@DebugMetadata(c = "nl.talririx.features.talvera.main.settings.TalveRaSettingsViewModel", f = "TalveRaSettingsViewModel.kt", l = {59}, m = "fetchDeviceType", v = 2)
public final class FetchDeviceTypeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TalveRaSettingsViewModel viewModel;

    public FetchDeviceTypeContinuation(TalveRaSettingsViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first so that fetchDeviceType can read the value when it is re-entered.
        this.result = obj;
        // Sets the top bit of label and keeps the step number in the lower bits, marking this call
        // as a resume of the same continuation rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return TalveRaSettingsViewModel.fetchDeviceType(this.viewModel, this);
    }
}
