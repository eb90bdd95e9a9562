/*
 * Re-invokes menuTransparentImage with one stored float whenever Compose restarts this scope.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FloatParamComposable implements kotlin.jvm.functions.Function2 {
    public final float value;
    public final int changed;

    public FloatParamComposable(float value, int changed) {
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Forcing the call here means the image is recomposed even when value is the same as
        // before.
        MenuItemBase.menuTransparentImage(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
