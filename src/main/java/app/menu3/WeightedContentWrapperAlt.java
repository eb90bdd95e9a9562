/*
 * Keeps the state, content lambda and change flags of one talveRaMenuItem call, and repeats that
 * call with the current Composer each time invoke runs.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.menu.MenuItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for talveRaMenuItem. It has the same shape as WeightedContentWrapper but
 * targets a different item.
 */
public final class WeightedContentWrapperAlt implements Function2 {
    public final int $changed;
    public final Function0<Unit> content;
    public final MenuItemState state;

    public WeightedContentWrapperAlt(MenuItemState menuItemState, Function0<Unit> function0, int i) {
        this.state = menuItemState;
        this.content = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Number) arg1).intValue();
        // Uses the argument layout of solvotixMenuItem in WeightedContentWrapper: flags with the
        // force bit, Composer, content, state; changing one target leaves the other untouched.
        MenuItemsKt.talveRaMenuItem(RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed), $composer, this.content, this.state);
        return Unit.INSTANCE;
    }
}
