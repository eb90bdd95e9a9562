/*
 * Replays one OneSettings call with the captured device information, two state flows and eight
 * callbacks, five of them no-argument actions. invoke ignores its int argument, sets bit 0 on the
 * stored changed mask, normalizes both masks and passes every field in constructor order together
 * with the runtime's Composer. Each replay therefore repeats the original call, with only the
 * composer and the forced mask differing.
 */
package bledevices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import nl.talririx.features.bledevices.models.data.BleDeviceInformation;

public final class ComposeUpdateWrapperL implements kotlin.jvm.functions.Function2 {

    /**
     * Changed mask of the original call; it is set from flags1 at construction and forced before
     * each replay.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final BleDeviceInformation deviceInfo;
    public final kotlinx.coroutines.flow.MutableStateFlow stateA;
    public final kotlinx.coroutines.flow.MutableStateFlow stateB;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onAction1;
    public final kotlin.jvm.functions.Function0 onAction2;
    public final kotlin.jvm.functions.Function0 onAction3;
    public final kotlin.jvm.functions.Function0 onAction4;
    public final kotlin.jvm.functions.Function0 onAction5;
    public final kotlin.jvm.functions.Function1 onValue;
    public final kotlin.jvm.functions.Function1 onResult;

    /**
     * The five no-argument actions share one type, so passing them out of order compiles and
     * silently changes which action is bound where.
     */
    public ComposeUpdateWrapperL(BleDeviceInformation deviceInfo,
                                 kotlinx.coroutines.flow.MutableStateFlow stateA,
                                 kotlinx.coroutines.flow.MutableStateFlow stateB,
                                 kotlin.jvm.functions.Function1 onSelect,
                                 kotlin.jvm.functions.Function0 onAction1,
                                 kotlin.jvm.functions.Function0 onAction2,
                                 kotlin.jvm.functions.Function0 onAction3,
                                 kotlin.jvm.functions.Function0 onAction4,
                                 kotlin.jvm.functions.Function0 onAction5,
                                 kotlin.jvm.functions.Function1 onValue,
                                 kotlin.jvm.functions.Function1 onResult,
                                 int flags1,
                                 int flags2) {
        this.deviceInfo = deviceInfo;
        this.stateA = stateA;
        this.stateB = stateB;
        this.onSelect = onSelect;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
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
        // e.g. a stored 8 becomes 9 before updateChangedFlags, so the body's force bit is set and
        // it cannot skip.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // Arguments go in constructor order, with the Composer and both masks last.
        OneSettingsKt.OneSettings(deviceInfo, this.stateA, this.stateB, this.onSelect,
                    this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5,
                    this.onValue, this.onResult, c, changed, changedDefaults);
        return kotlin.Unit.INSTANCE;
    }
}
