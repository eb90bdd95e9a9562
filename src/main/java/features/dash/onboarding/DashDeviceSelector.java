/*
 * Device selection handler: given true, it stores the Dash device type in the shared state and
 * reports that state's value to the selection callback.
 */
package features.dash.onboarding;

import androidx.compose.runtime.MutableState;

import nl.talririx.features.talvera.model.TripHistoryDeviceType;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DashDeviceSelector implements Function1<Boolean, Unit> {
    public final Function1 $onDeviceSelected;
    public final MutableState $selectedDevice;

    public DashDeviceSelector(MutableState mutableState, Function1 function1) {
        this.$onDeviceSelected = function1;
        this.$selectedDevice = mutableState;
    }

    @Override
    public final Unit invoke(Boolean element) {
        // The Boolean is unboxed here, so a null argument throws NullPointerException; false
        // leaves the state untouched and skips the callback.
        if (element) {
            TripHistoryDeviceType.Dash dash = TripHistoryDeviceType.Dash.INSTANCE;
            MutableState selectedDevice = this.$selectedDevice;
            selectedDevice.setValue(dash);
            // The callback gets the value read back from the state, not the local constant.
            TripHistoryDeviceType value = (TripHistoryDeviceType) selectedDevice.getValue();
            this.$onDeviceSelected.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
