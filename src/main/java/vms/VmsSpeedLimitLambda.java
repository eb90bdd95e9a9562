/*
 * Recomposition entry that re-runs VmsSpeedLimit.SpeedLimitContent with the captured index,
 * modifier, enabled and visible values.
 */
package vms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class VmsSpeedLimitLambda implements Function2 {

    public final Modifier modifier;
    public final int selectedIndex;
    public final boolean enabled;
    public final boolean visible;
    public final int changedFlags;

    /**
     * Argument order differs between this constructor and SpeedLimitContent, which takes index,
     * flags, composer, modifier, enabled and visible.
     */
    public VmsSpeedLimitLambda(int selectedIndex, int changedFlags, Modifier modifier, boolean enabled, boolean visible) {
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object param, Object param2) {
        Composer $composer;
        boolean isEnabled;
        $composer = (Composer) param;
        ((Integer) param2).intValue();
        // The incoming Integer is ignored; the captured flags with bit 0 set go through
        // updateChangedFlags instead.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        isEnabled = this.enabled;
        VmsSpeedLimit.SpeedLimitContent(this.selectedIndex, updateChangedFlags, $composer, this.modifier, isEnabled, this.visible);
        return Unit.INSTANCE;
    }



}
