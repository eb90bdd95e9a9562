/*
 * Captures every argument of one device settings screen call so the composition runtime can replay
 * it. invoke rebuilds the call from the stored fields, forces the changed mask, normalizes both
 * masks and returns Unit. The int passed to invoke is read and ignored; only the stored masks
 * count, so an instance always redraws with the inputs it was built with.
 */
package bledevices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ble.viewmodels.BleDeviceViewModel;
import app.ble.viewmodels.DeviceSettingsReportViewModel;
import app.ble.viewmodels.DeviceSettingsViewModel;
import app.ble.viewmodels.FirstViewModel;
import app.ble.viewmodels.ManageDevicesViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;
import app.ui.dialogs.EditDeviceNameViewModel;

public final class ComposeUpdateWrapperG implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;
    public final FirstViewModel firstViewModel;
    public final ManageDevicesViewModel manageDevicesViewModel;
    public final DeviceSettingsViewModel deviceSettingsViewModel;
    public final BleDeviceViewModel bleDeviceViewModel;
    public final EditDeviceNameViewModel editDeviceNameViewModel;
    public final DeviceSettingsReportViewModel reportViewModel;
    public final DeviceGalsaFenViewModel galsaFenViewModel;
    public final DeviceSettingsUpdateViewModel updateViewModel;
    public final ConfirmationDialogViewModel confirmationDialogViewModel;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * Changed mask of the original call; bit 0 is set on it before each replay.
     */
    public final int changedFlags;
    /**
     * Second mask, passed in the last position; it is normalized like the first but never forced.
     */
    public final int defaultFlags;

    /**
     * Arguments arrive in the order the screen takes them, with the two masks last. Swapping two
     * view models of different types would not compile, but swapping the two int masks would
     * compile and pass silently.
     */
    public ComposeUpdateWrapperG(boolean enabled,
                FirstViewModel firstViewModel,
                ManageDevicesViewModel manageDevicesViewModel,
                DeviceSettingsViewModel deviceSettingsViewModel,
                BleDeviceViewModel bleDeviceViewModel,
                EditDeviceNameViewModel editDeviceNameViewModel,
                DeviceSettingsReportViewModel reportViewModel,
                DeviceGalsaFenViewModel galsaFenViewModel,
                DeviceSettingsUpdateViewModel updateViewModel,
                ConfirmationDialogViewModel confirmationDialogViewModel,
                kotlin.jvm.functions.Function0 onDismiss,
                int changedFlags,
                int defaultFlags
    ) {
        this.enabled = enabled;
        this.firstViewModel = firstViewModel;
        this.manageDevicesViewModel = manageDevicesViewModel;
        this.deviceSettingsViewModel = deviceSettingsViewModel;
        this.bleDeviceViewModel = bleDeviceViewModel;
        this.editDeviceNameViewModel = editDeviceNameViewModel;
        this.reportViewModel = reportViewModel;
        this.galsaFenViewModel = galsaFenViewModel;
        this.updateViewModel = updateViewModel;
        this.confirmationDialogViewModel = confirmationDialogViewModel;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The Composer is the one the runtime supplies for this replay, not one captured at
        // construction.
        Composer c = (Composer) p1;
        ((Number) p2).intValue();

        // Locals mirror the fields one to one and keep the argument list below in constructor
        // order.
        boolean isEnabled = this.enabled;
        FirstViewModel firstViewModel = this.firstViewModel;
        ManageDevicesViewModel manageDevicesViewModel = this.manageDevicesViewModel;
        DeviceSettingsViewModel deviceSettingsViewModel = this.deviceSettingsViewModel;
        BleDeviceViewModel bleDeviceViewModel = this.bleDeviceViewModel;
        EditDeviceNameViewModel editDeviceNameViewModel = this.editDeviceNameViewModel;
        DeviceSettingsReportViewModel reportViewModel = this.reportViewModel;
        DeviceGalsaFenViewModel galsaFenViewModel = this.galsaFenViewModel;
        DeviceSettingsUpdateViewModel updateViewModel = this.updateViewModel;
        ConfirmationDialogViewModel confirmationDialogViewModel = this.confirmationDialogViewModel;
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;

        // OR with 1 sets bit 0, so the screen runs instead of skipping; e.g. a stored 6 becomes 7
        // before normalization.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second mask is normalized without the forced bit.
        int changedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // Argument order must match the screen's parameter list exactly, ending with the Composer
        // and the two masks.
        DeviceSettingsScreenKt.deviceSettingsScreen(
                    isEnabled, firstViewModel, manageDevicesViewModel, deviceSettingsViewModel,
                    bleDeviceViewModel, editDeviceNameViewModel, reportViewModel,
                    galsaFenViewModel, updateViewModel, confirmationDialogViewModel,
                    onDismiss, c, changed, changedDefaults
        );
        return kotlin.Unit.INSTANCE;
    }
}
