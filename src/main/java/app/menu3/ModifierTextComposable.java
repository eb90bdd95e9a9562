/*
 * Re-runs blueTextLabel with the stored modifier and text when Compose restarts this scope. The
 * composer comes from the first invoke argument.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ModifierTextComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String text;
    public final int changed;
    /**
     * Passed through untouched as the last argument, while changed gets the force bit.
     */
    public final int defaults;

    public ModifierTextComposable(Modifier modifier, String text, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Arguments keep blueTextLabel's order: modifier, text, composer, flags, defaults.
        MenuItemBase.blueTextLabel(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
