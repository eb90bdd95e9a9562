/*
 * Restart callback for the MenuScreen composable. When Compose re-runs it, invoke calls
 * MenuScreenKt.MenuScreen again with the modifier, onAction, tracker and enabled values captured
 * at construction.
 */
package app.menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MenuScreenRenderer implements Function2<Composer, Integer, Unit> {
    public final int $changed;
    public final Modifier modifier;
    public final Function1<? super MenuAction, Unit> onAction;
    public final MenuViewModel tracker;
    public final boolean enabled;

    public MenuScreenRenderer(int changed, Modifier modifier, Function1<? super MenuAction, Unit> onAction, MenuViewModel tracker, boolean enabled) {
        this.modifier = modifier;
        this.onAction = onAction;
        this.tracker = tracker;
        this.enabled = enabled;
        this.$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedFlags) {
        Composer currentComposer = composer;
        // The incoming flags are ignored. $changed | 1 sets bit 0, which Compose reads as a forced
        // recomposition, and updateChangedFlags adapts the mask for the restarted call.
        changedFlags.intValue();
        MenuScreenKt.MenuScreen(this.modifier, this.onAction, this.tracker, this.enabled, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
