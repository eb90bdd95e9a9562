/*
 * Replays one DeviceSettingsOther call with the device information, two state flows, six callbacks
 * and three booleans it captured. invoke ignores its int argument, forces bit 0 of the stored
 * changed mask, normalizes both masks and passes everything in constructor order along with the
 * runtime's Composer. The state flows are passed as the same object references, so each replay
 * sees their current values rather than a snapshot.
 */
package bledevices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import nl.talririx.features.bledevices.models.data.BleDeviceInformation;

public final class ComposeUpdateWrapperI implements kotlin.jvm.functions.Function2 {

    public final BleDeviceInformation deviceInfo;
    public final kotlinx.coroutines.flow.MutableStateFlow stateA;
    public final kotlinx.coroutines.flow.MutableStateFlow stateB;
    public final kotlin.jvm.functions.Function0 onAction;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onChange;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onValue;
    public final kotlin.jvm.functions.Function1 onResult;

    public final int changedFlags;
    public final int defaultFlags;

    /**
     * flags1 becomes the changed mask and flags2 the second mask. The interleaved booleans and
     * callbacks must keep the order the screen expects, because several share a type and a swap
     * would still compile.
     */
    public ComposeUpdateWrapperI(BleDeviceInformation deviceInfo,
                                 kotlinx.coroutines.flow.MutableStateFlow stateA,
                                 kotlinx.coroutines.flow.MutableStateFlow stateB,
                                 kotlin.jvm.functions.Function0 onAction,
                                 boolean enabled,
                                 kotlin.jvm.functions.Function1 onChange,
                                 boolean visible,
                                 kotlin.jvm.functions.Function0 onDismiss,
                                 boolean expanded,
                                 kotlin.jvm.functions.Function1 onSelect,
                                 kotlin.jvm.functions.Function1 onValue,
                                 kotlin.jvm.functions.Function1 onResult,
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
        this.changedFlags = flags1;
        this.defaultFlags = flags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Number) p2).intValue();
        BleDeviceInformation deviceInfo = this.deviceInfo;
        // e.g. a stored mask of 0 becomes 1 before normalization, so the call is forced to run.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // Fields are read directly here, in the same order they were captured, with the Composer
        // and both masks last.
        DeviceSettingsOtherKtKt.DeviceSettingsOther(deviceInfo, this.stateA, this.stateB,
                    this.onAction, this.enabled, this.onChange, this.visible, this.onDismiss,
                    this.expanded, this.onSelect, this.onValue, this.onResult, c, changed, changedDefaults);
        return kotlin.Unit.INSTANCE;
    }
}
