/*
 * Replays a rateAppMenuItem call with the modifier and content lambda captured at construction,
 * plus the change flags with the low force bit set.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedContentWrapper implements Function2 {
    public final int $changed;
    public final Function0<Unit> content;
    public final Modifier modifier;

    /**
     * Flags come first in this constructor, unlike most wrappers here, and rateAppMenuItem also
     * takes the flags first, followed by the Composer, modifier and content.
     */
    public ModifiedContentWrapper(int i, Modifier modifier, Function0<Unit> function0) {
        this.content = function0;
        this.modifier = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Number) arg1).intValue();
        MenuItemsKt.rateAppMenuItem(RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed), $composer, this.modifier, this.content);
        return Unit.INSTANCE;
    }
}
