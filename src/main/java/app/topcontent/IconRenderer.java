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
        // The int stored as $maxLines goes right after the composer, the slot where LabelContent
        // passes 0.
        AppTopMessageKt.DeviceNotificationMessage(this.$text, composer, this.$maxLines, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
