/*
 * Restart lambda that captures all eight arguments of a DefaultFMXScaffold call plus its changed
 * and defaults flags, and repeats the call with exactly those values when Compose recomposes that
 * scope.
 */
package app.compose.defaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldRecomposeLambda implements Function2 {
    /**
     * All ten fields are final and set only in the constructor, so each restart sees the same
     * scaffold inputs.
     */
    public final Modifier modifier;
    public final boolean scrollEnabled;
    public final boolean showScrollToTop;
    public final boolean showTopBar;
    public final Function2 topBar;
    public final Function2 bottomBar;
    public final Function3 content;
    public final Function2 floatingActionButton;
    public final int changed;
    public final int defaults;

    public ScaffoldRecomposeLambda(Modifier modifier, boolean scrollEnabled, boolean showScrollToTop, boolean showTopBar, Function2 topBar, Function2 bottomBar, Function3 content, Function2 floatingActionButton, int changed, int defaults) {
        this.modifier = modifier;
        this.scrollEnabled = scrollEnabled;
        this.showScrollToTop = showScrollToTop;
        this.showTopBar = showTopBar;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.content = content;
        this.floatingActionButton = floatingActionButton;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed is adjusted, gaining bit 0 so the scaffold runs its body; defaults is
        // passed as saved, so arguments that took defaults in the first call take them again.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DefaultFMXScaffoldKt.DefaultFMXScaffold(this.modifier, this.scrollEnabled, this.showScrollToTop, this.showTopBar, this.topBar, this.bottomBar, this.content, this.floatingActionButton, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
