/*
 * Restart lambda for VriItemView. Each recomposition of the scope calls VriItemView again with the
 * captured modifier, the lane item and the enabled and visible flags.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import navigation.guidance.LaneItem;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class VriItemComponentInvoker implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final Modifier modifier;
    public final LaneItem state;
    public final boolean visible;

    public VriItemComponentInvoker(Modifier modifier, LaneItem laneItem, boolean enabled, boolean visible, int changedFlags) {
        this.modifier = modifier;
        this.state = laneItem;
        this.enabled = enabled;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The argument order is enabled before visible, matching the constructor. The changed
        // flags come from construction, ORed with 1 and passed through updateChangedFlags, not
        // from invoke's argument.
        VriViewKt.VriItemView(this.modifier, this.state, this.enabled, this.visible, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
