/*
 * Restart callback for MenuScreenKt.MenuScreenEntry. Each invoke replays the call with the
 * captured modifier, tracker, onAction and enabled values, so the screen can be recomposed on its
 * own.
 */
package app.menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MenuScreenVariantRenderer implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final MenuViewModel tracker;
    public final Function1<? super MenuAction, Unit> onAction;
    public final int $changed;
    public final boolean enabled;

    public MenuScreenVariantRenderer(int changed, Modifier modifier, Function1<? super MenuAction, Unit> onAction, MenuViewModel tracker, boolean enabled) {
        this.modifier = modifier;
        this.tracker = tracker;
        this.onAction = onAction;
        this.enabled = enabled;
        this.$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedFlags) {
        Composer currentComposer = composer;
        changedFlags.intValue();
        // Unlike MenuScreen, MenuScreenEntry takes tracker before onAction, so keep this order if
        // either signature changes. Bit 0 added to $changed forces recomposition, and the
        // composer's own flags are ignored.
        MenuScreenKt.MenuScreenEntry(this.modifier, this.tracker, this.onAction, this.enabled, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
