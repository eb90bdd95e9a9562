/*
 * Replays a DefaultTopAppBar call when the composer restarts the scope that call registered. The
 * constructor captures every argument of the earlier call along with its changed and defaults
 * bitmasks, and invoke passes them all back with the Composer it is given.
 */
package app.compose.defaults;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class CenterAlignedTopAppBarUpdater implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final TopAppBarColors colors;
    public final long color;
    public final WindowInsets windowInsets;
    public final Function2 navigationIcon;
    public final Function3 actions;
    /**
     * Changed bitmask of the original call: one three-bit slot per parameter, with bit 0 checked
     * separately by the callee.
     */
    public final int changedFlags;
    public final int defaultsFlags;

    public CenterAlignedTopAppBarUpdater(Modifier modifier, String title, TopAppBarColors colors, long color, WindowInsets windowInsets, Function2 navigationIcon, Function3 actions, int changedFlags, int defaultsFlags) {
        this.modifier = modifier;
        this.title = title;
        this.colors = colors;
        this.color = color;
        this.windowInsets = windowInsets;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The call is driven by the stored flags, not the composer's changed argument. OR-ing in
        // bit 0 marks it as a forced re-run, so DefaultTopAppBar keeps these stored values and
        // only recomputes defaults if the composer reports them invalid.
        DefaultTopAppBarKt.DefaultTopAppBar(this.modifier, this.title, this.colors, this.color, this.windowInsets, this.navigationIcon, this.actions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
