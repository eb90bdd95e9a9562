/*
 * Replays a textLabel call with the modifier, text, packed long color, change flags and default
 * mask captured at construction.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledContentWrapper implements Function2 {
    public final int $changed;
    public final int $default;
    public final long color;
    public final Modifier modifier;
    public final String text;

    /**
     * Parameter order differs from field order: flags, default mask, color, modifier, then text;
     * callers must pass them in this order.
     */
    public LabeledContentWrapper(int i, int i2, long j, Modifier modifier, String str) {
        this.modifier = modifier;
        this.text = str;
        this.color = j;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Number) arg1).intValue();
        // textLabel takes the flags and default mask first, and the Composer sits between the
        // color and the modifier.
        MenuItemBase.textLabel(RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed), this.$default, this.color, $composer, this.modifier, this.text);
        return Unit.INSTANCE;
    }
}
