/*
 * Holds the arguments of one SettingsMaximumSpeedWarningHeaderItem call. When invoked with a
 * composer, it calls that item again with the same modifier, flags and variant. Only the changed
 * flags are adjusted before the call.
 */
package app.composables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

// Restart lambda that re-invokes the header item on recomposition.
public final class ModifiedComposableInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * All five fields are captured at construction and reused unchanged on every restart.
     */
    public final Modifier modifier;
    public final boolean enabled;
    public final int variant;
    public final boolean expanded;
    public final int changedFlags;

    public ModifiedComposableInvoker(
            int variant,
            int changedFlags,
            Modifier modifier,
            boolean enabled,
            boolean expanded
    ) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.variant = variant;
        this.expanded = expanded;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object appComposer, Object p2) {
        Composer composer = (Composer) appComposer;
        ((Integer) p2).getClass();
        // ORs in the lowest bit and passes the result through updateChangedFlags; for example,
        // stored flags of 6 become updateChangedFlags(7).
        int newChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SettingsWarningsMaximumSpeedKt.SettingsMaximumSpeedWarningHeaderItem(
                variant, newChangedFlags, composer, modifier, enabled, expanded);
        return kotlin.Unit.INSTANCE;
    }
}
