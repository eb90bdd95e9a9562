/*
 * Holds the text, color and both flag words of one menuItemSubtitle call. invoke replays that call
 * with the composer it receives as its first argument.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

public final class ColorLabelComposable implements kotlin.jvm.functions.Function2 {

    public final String text;
    public final Color color;
    public final int changed;
    /**
     * This goes through as stored, while changed gets the force bit added before the call.
     */
    public final int defaults;

    public ColorLabelComposable(String text, Color color, int changed, int defaults) {
        this.text = text;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The argument order must match menuItemSubtitle exactly: text, color, composer, changed
        // flags, then defaults.
        MenuItemBase.menuItemSubtitle(this.text, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
