/*
 * Replays a fuelMenuItem call with the Android Context, content lambda and item state captured at
 * construction, plus the change flags with the low force bit set.
 */
package app.menu3;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.menu.MenuItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextContentWrapper implements Function2 {
    public final Context context;
    public final int $changed;
    public final Function0<Unit> content;
    public final MenuItemState state;

    /**
     * Constructor order is context, content, state, then flags, and the replayed call takes its
     * first three arguments in that same order.
     */
    public ContextContentWrapper(Context context, Function0<Unit> function0, MenuItemState menuItemState, int i) {
        this.context = context;
        this.content = function0;
        this.state = menuItemState;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Number) arg1).intValue();
        MenuItemsKt.fuelMenuItem(this.context, this.content, this.state, $composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed));
        return Unit.INSTANCE;
    }
}
