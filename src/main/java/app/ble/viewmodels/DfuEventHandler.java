/*
 * One Function1 serves two callbacks, chosen by kind. With kind 0, the value is a BleDfuEvent for
 * a DeviceSettingsViewModel, and the update of a non-terminal event is copied into that model's
 * device update holder. Any other kind casts the value to Boolean and passes it to
 * SettingsViewModel.setBannerVisible. The viewModel passed in must have the type its kind expects,
 * or the cast throws ClassCastException. Every call returns Unit.
 */
package app.ble.viewmodels;

import androidx.lifecycle.ViewModel;

import nl.talririx.features.bledevices.models.data.BleDfuAbortedEvent;
import nl.talririx.features.bledevices.models.data.BleDfuErrorEvent;
import nl.talririx.features.bledevices.models.data.BleDfuEvent;
import nl.talririx.features.bledevices.models.data.BleDfuFinishedEvent;

import settings.SettingsViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DfuEventHandler implements Function1 {
    public final int kind;
    public final ViewModel viewModel;

    public DfuEventHandler(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // A null event falls through every branch and changes nothing.
                BleDfuEvent bleDfuEvent = (BleDfuEvent) value;
                DeviceSettingsViewModel deviceSettingsViewModel = (DeviceSettingsViewModel) this.viewModel;
                // Only progress events carry an update to show; terminal events are ignored
                if (bleDfuEvent instanceof BleDfuAbortedEvent) {
                } else if (bleDfuEvent instanceof BleDfuErrorEvent) {
                } else if (bleDfuEvent instanceof BleDfuFinishedEvent) {
                } else if (bleDfuEvent != null) {
                    // The latest update replaces the previous value. Earlier progress is not kept.
                    deviceSettingsViewModel.getDeviceUpdate().setValue(bleDfuEvent.getUpdate());
                }
                return Unit.INSTANCE;
            // Every kind except 0 ends up here, not only kind 1.
            default:
                ((SettingsViewModel) this.viewModel).setBannerVisible((Boolean) value);
                return Unit.INSTANCE;
        }
    }
}
