/*
 * Restart function for multiFab. It keeps the icon, modifier, item list, expanded state, both
 * color options, toggle callback and changed flags from one call. Each time it is invoked, it
 * calls multiFab again with exactly those values and the composer it receives.
 */
package app.fab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class MultiFabLayout implements kotlin.jvm.functions.Function2 {
    public final FabIcon icon;
    public final Modifier modifier;
    public final List items;
    public final MutableState expanded;
    public final FabOption expandedColors;
    public final FabOption collapsedColors;
    public final kotlin.jvm.functions.Function1 onToggle;
    /**
     * Changed bitmask of the call being replayed; invoke adds bit 0 to it.
     */
    public final int flags;

    public MultiFabLayout(FabIcon icon, Modifier modifier, List items, MutableState expanded, FabOption expandedColors, FabOption collapsedColors, kotlin.jvm.functions.Function1 onToggle, int flags) {
        this.icon = icon;
        this.modifier = modifier;
        this.items = items;
        this.expanded = expanded;
        this.expandedColors = expandedColors;
        this.collapsedColors = collapsedColors;
        this.onToggle = onToggle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object c, Object i) {
        Composer $composer = (Composer) c;
        // Setting bit 0 before updateChangedFlags forces the replayed body to execute rather than
        // be skipped; the second argument i is ignored.
        int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MultiFabComposables.multiFab(this.icon, this.modifier, this.items, this.expanded, this.expandedColors, this.collapsedColors, this.onToggle, $composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
