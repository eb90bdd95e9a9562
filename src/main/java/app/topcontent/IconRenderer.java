package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recompose entry for DeviceNotificationMessage.
 */
public final class IconRenderer implements kotlin.jvm.functions.Function2 {
    public final String $text;
    public final int $maxLines;
    public final int $$changed;

    public IconRenderer(String str, int i, int i2) {
        this.$text = str;
        this.$maxLines = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The compiled order: text, maxLines, the composer, the changed flags, then the default
        // mask (0: the stored maxLines is used).
        AppTopMessageKt.DeviceNotificationMessage(this.$text, this.$maxLines, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
