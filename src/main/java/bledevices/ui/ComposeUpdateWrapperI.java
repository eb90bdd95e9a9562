package bledevices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import nl.talririx.features.bledevices.models.data.BleDeviceInformation;

/**
 * Restart lambda for DeviceSettingsOther. It replays the captured arguments when the scope
 * recomposes.
 */
public final class ComposeUpdateWrapperI implements nc.p {

    public final BleDeviceInformation deviceInfo;
    public final cd.y1_2 stateA;
    public final cd.y1_2 stateB;
    public final nc.a_2 onAction;
    public final boolean enabled;
    public final nc.l_2 onChange;
    public final boolean visible;
    public final nc.a_2 onDismiss;
    public final boolean expanded;
    public final nc.l_2 onSelect;
    public final nc.l_2 onValue;
    public final nc.l_2 onResult;

    public final int changedFlags;
    public final int defaultFlags;

    public ComposeUpdateWrapperI(BleDeviceInformation deviceInfo,
                                 cd.y1_2 stateA,
                                 cd.y1_2 stateB,
                                 nc.a_2 onAction,
                                 boolean enabled,
                                 nc.l_2 onChange,
                                 boolean visible,
                                 nc.a_2 onDismiss,
                                 boolean expanded,
                                 nc.l_2 onSelect,
                                 nc.l_2 onValue,
                                 nc.l_2 onResult,
                                 int flags1,
                                 int flags2) {
        this.deviceInfo = deviceInfo;
        this.stateA = stateA;
        this.stateB = stateB;
        this.onAction = onAction;
        this.enabled = enabled;
        this.onChange = onChange;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.onValue = onValue;
        this.onResult = onResult;
        // The first flags are the changed flags and the second are the default-argument flags.
        // Passing them in the other order mixes them up.
        this.changedFlags = flags1;
        this.defaultFlags = flags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Number) p2).intValue();
        BleDeviceInformation deviceInfo = this.deviceInfo;
        // Bit 0 forces the restarted call to run. The default flags are passed on without it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // The several boolean and callback arguments share types, so the order must match the
        // parameter list exactly.
        DeviceSettingsOtherKt.DeviceSettingsOther(deviceInfo, this.stateA, this.stateB,
                    this.onAction, this.enabled, this.onChange, this.visible, this.onDismiss,
                    this.expanded, this.onSelect, this.onValue, this.onResult, c, changed, changedDefaults);
        return yb.b0_2.a;
    }
}
