/*
 * Dismiss action for the device-name dialog: it calls saveDeviceName with false on the captured
 * view model and returns Unit.
 */
package app.ui.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateDismissAction implements Function0 {
    public final EditDeviceNameViewModel state;

    public StateDismissAction(EditDeviceNameViewModel editDeviceNameViewModel) {
        this.state = editDeviceNameViewModel;
    }

    @Override
    public final Object invoke() {
        state.saveDeviceName(false);
        return Unit.INSTANCE;
    }

}
