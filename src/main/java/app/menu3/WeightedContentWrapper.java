/*
 * Built from state, content and flags; invoke casts its first argument to the Composer and repeats
 * the call with those captured values.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.menu.MenuItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for solvotixMenuItem using the captured state and content.
 */
public final class WeightedContentWrapper implements Function2 {
    public final int $changed;
    public final Function0<Unit> content;
    public final MenuItemState state;

    public WeightedContentWrapper(MenuItemState menuItemState, Function0<Unit> function0, int i) {
        this.state = menuItemState;
        this.content = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Number) arg1).intValue();
        // solvotixMenuItem takes the forced flags and the Composer first, then content before
        // state, the reverse of the order in which the constructor receives them.
        MenuItemsKt.solvotixMenuItem(RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed), $composer, this.content, this.state);
        return Unit.INSTANCE;
    }
}
