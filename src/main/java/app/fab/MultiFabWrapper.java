/*
 * Restart function for mainFab. It holds the state, change callback, style, icon, rotation and
 * flags from one call, and replays that call with the composer it is given.
 */
package app.fab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MultiFabWrapper implements kotlin.jvm.functions.Function2 {
    public final MutableState state;
    public final kotlin.jvm.functions.Function1 onChange;
    public final FabOption style;
    public final FabIcon icon;
    public final float rotation;
    public final int flags;

    public MultiFabWrapper(MutableState state, kotlin.jvm.functions.Function1 onChange, FabOption style, FabIcon icon, float rotation, int flags) {
        this.state = state;
        this.onChange = onChange;
        this.style = style;
        this.icon = icon;
        this.rotation = rotation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object c, Object i) {
        Composer $composer = (Composer) c;
        // The stored flags with bit 0 set, so the replayed mainFab runs instead of skipping; i is
        // unused.
        int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MultiFabComposables.mainFab(this.state, this.onChange, this.style, this.icon, this.rotation, $composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
