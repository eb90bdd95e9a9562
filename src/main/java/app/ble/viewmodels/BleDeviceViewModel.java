/*
 * ViewModel that holds the current BLE device information in a MutableStateFlow and exposes it
 * read-only as deviceInfo. It also keeps the injected Application and analytics tracker. The flow
 * starts from a placeholder record. Writers update mutableDeviceInfo, and observers collect
 * deviceInfo.
 */
package app.ble.viewmodels;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.context.DotAnalyticsTracker;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import javax.inject.Inject;

import nl.talririx.features.bledevices.models.data.BleDeviceInformation;

@StabilityInferred(parameters = 0)
public final class BleDeviceViewModel extends ViewModel {
    public final Application application;
    public final StateFlow<BleDeviceInformation> deviceInfo;
    /**
     * 16382 is a default-argument mask with bits 1 to 13 set. Every argument after the first
     * therefore takes its declared default, and the nulls passed there are not used.
     */
    public final MutableStateFlow<BleDeviceInformation> mutableDeviceInfo = StateFlowKt.MutableStateFlow(new BleDeviceInformation("", null, null, null, null, null, null, null, null, null, null, null, null, null, 16382, null));
    public final DotAnalyticsTracker tracker;

    @Inject
    public BleDeviceViewModel(Application application, DotAnalyticsTracker tracker) {
        this.application = application;
        this.tracker = tracker;
        // The read-only view wraps the same flow, so any value written to mutableDeviceInfo
        // appears in deviceInfo.
        this.deviceInfo = FlowKt.asStateFlow(this.mutableDeviceInfo);
    }

    /** The DOT analytics, under the name the rename action records its metric with. */
    public final DotAnalyticsTracker getDeviceStore() {
        return this.tracker;
    }
}
