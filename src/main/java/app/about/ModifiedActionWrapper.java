/*
 * Stores the modifier, action, change flags and defaults mask of an AboutAndroidAutoScreen call,
 * so that invoking it with a Composer repeats the call with the force bit set.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ModifiedActionWrapper implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 action;
    public final int changed;
    public final int defaults;

    public ModifiedActionWrapper(int changed, int defaults, Modifier modifier, kotlin.jvm.functions.Function0 action) {
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // This form of the call takes the flags and the defaults mask before the composer, and the
        // modifier and action after it; keep the arguments in the order written.
        AboutAndroidAutoScreenKt.AboutAndroidAutoScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults, composer, modifier, action);
        return kotlin.Unit.INSTANCE;
    }
}
