/*
 * Restart callback for MuteIcon: it keeps the modifier, the enabled flag and the flag word of an
 * earlier call, and replays them when the composer redraws.
 */
package app.menu.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ModifierToggleContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * The constructor takes the flag word before enabled, the reverse of the field order, so
     * callers must pass them in that order.
     */
    public ModifierToggleContent(Modifier modifier, int changedFlags, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DisabledSpeedCamsKt.MuteIcon(this.modifier, this.enabled, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
