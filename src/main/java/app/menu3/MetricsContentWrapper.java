/*
 * Replays a BottomShadow call with the modifier, packed long color, width, height, enabled flag,
 * change flags and default mask captured at construction, so the shadow redraws with the same
 * values when its scope restarts.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MetricsContentWrapper implements Function2 {
    public final int $changed;
    public final int $default;
    public final long color;
    public final boolean enabled;
    public final float height;
    public final Modifier modifier;
    public final float width;

    public MetricsContentWrapper(Modifier modifier, long j, float f, float f2, boolean z, int i, int i2) {
        this.modifier = modifier;
        this.color = j;
        this.width = f;
        this.height = f2;
        this.enabled = z;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Number) arg1).intValue();
        // Width comes before height, as in the constructor; $default is forwarded unchanged, while
        // $changed gets the low force bit.
        MenuHeaderKt.BottomShadow(this.modifier, this.color, this.width, this.height, this.enabled, $composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed), this.$default);
        return Unit.INSTANCE;
    }
}
