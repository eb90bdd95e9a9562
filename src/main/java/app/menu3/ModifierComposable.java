/*
 * Re-invokes newLabel with the stored Modifier whenever Compose restarts this scope, and returns
 * Unit.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ModifierComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int changed;

    public ModifierComposable(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        // newLabel gets the modifier unchanged and flags with the force bit set, so it cannot skip
        // on this replay.
        MenuItemBase.newLabel(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
