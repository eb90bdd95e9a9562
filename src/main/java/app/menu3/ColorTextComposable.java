/*
 * Re-runs menuItemTitleText with the stored label and tint when Compose restarts the scope. The
 * composer comes in as the first argument.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

public final class ColorTextComposable implements kotlin.jvm.functions.Function2 {

    public final String label;
    public final Color tint;
    public final int changed;
    public final int defaults;

    public ColorTextComposable(String label, Color tint, int changed, int defaults) {
        this.label = label;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only changed is rewritten for the replay. defaults reaches the callee with the same
        // value as in the first call.
        MenuItemBase.menuItemTitleText(this.label, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
