/*
 * Re-runs SmileyOptionContent with a stored action and stored flags when Compose calls it with a
 * composer. The second argument is ignored and the result is always Unit.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final Function0 $action;
    public final int $$changed;

    public ActionButtonContent(Function0 function0, int n) {
        this.$action = function0;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // ORing in 1 sets the lowest flag bit before updateChangedFlags; for example, a stored 6
        // becomes 7.
        SmileyScreenKt.SmileyOptionContent(this.$action, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
