/*
 * Restart lambda that stores the arguments of a statusBarSpacer call and repeats that call with
 * the same values when Compose recomposes its scope.
 */
package app.compose.defaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredIconLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float width;
    public final float height;
    public final int changed;
    public final int defaults;

    /**
     * The constructor order differs from the call order, so callers pass width, height, changed,
     * defaults, color and modifier in that order.
     */
    public ColoredIconLambda(float width, float height, int changed, int defaults, long color, Modifier modifier) {
        this.modifier = modifier;
        this.color = color;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is added to the saved flags so the repeated call runs its body instead of
        // skipping; defaults passes through unchanged.
        StatusBarSpacerKt.statusBarSpacer(this.modifier, this.color, this.width, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
