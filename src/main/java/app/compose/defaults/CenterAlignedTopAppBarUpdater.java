package app.compose.defaults;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions2.p;
import functions2.q;

import yb.b0_2;

/**
 * Restart lambda that DefaultTopAppBar registers, so the runtime can recompose just that call
 * again with these captured arguments.
 */
public final class CenterAlignedTopAppBarUpdater implements p {
    public final Modifier modifier;
    public final String title;
    public final TopAppBarColors colors;
    public final long color;
    public final WindowInsets windowInsets;
    public final p navigationIcon;
    public final q actions;
    public final int changedFlags;
    public final int defaultsFlags;

    public CenterAlignedTopAppBarUpdater(Modifier modifier, String title, TopAppBarColors colors, long color, WindowInsets windowInsets, p navigationIcon, q actions, int changedFlags, int defaultsFlags) {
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
        // The incoming changed value is ignored. Bit 0 is set on the saved flags, so on restart
        // DefaultTopAppBar reuses the already resolved values captured here and does not recompute
        // defaults.
        DefaultTopAppBarKt.DefaultTopAppBar(this.modifier, this.title, this.colors, this.color, this.windowInsets, this.navigationIcon, this.actions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultsFlags);
        return b0_2.a;
    }
}
