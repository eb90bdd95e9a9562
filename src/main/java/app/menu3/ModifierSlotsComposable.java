/*
 * Replays menuItem with a Modifier and two slot lambdas. The slots are raw Function2 values, the
 * same interface this class implements, and are handed on without being invoked here.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ModifierSlotsComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    /**
     * firstly and secondly keep their order in the call. Swapping them would swap which slot each
     * fills in menuItem.
     */
    public final kotlin.jvm.functions.Function2 firstly;
    public final kotlin.jvm.functions.Function2 secondly;
    public final int changed;

    public ModifierSlotsComposable(Modifier modifier, kotlin.jvm.functions.Function2 firstly, kotlin.jvm.functions.Function2 secondly, int changed) {
        this.modifier = modifier;
        this.firstly = firstly;
        this.secondly = secondly;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Forcing the replay makes menuItem run again even when the modifier and both slots are
        // the same references as before.
        MenuItemBase.menuItem(this.modifier, this.firstly, this.secondly, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }


}
