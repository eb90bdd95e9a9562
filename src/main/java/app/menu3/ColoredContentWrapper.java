/*
 * Replays a menuItemIcon call with the icon resource, color, alpha, change flags and default mask
 * captured at construction, so a restarted scope draws the same icon.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredContentWrapper implements Function2 {
    public final int $changed;
    public final int $default;
    /**
     * Held as a boxed Color object rather than the packed long the label and shadow wrappers keep,
     * so this field can be null.
     */
    public final Color color;
    public final float alpha;
    public final int iconRes;

    public ColoredContentWrapper(int i, Color color, float f, int i2, int i3) {
        this.iconRes = i;
        this.color = color;
        this.alpha = f;
        this.$changed = i2;
        this.$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Number) arg1).intValue();
        // Only $changed is altered here; $default goes through exactly as captured.
        MenuItemBase.menuItemIcon(this.iconRes, this.color, this.alpha, $composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed), this.$default);
        return Unit.INSTANCE;
    }
}
