/*
 * Function2 that re-invokes LikeButtonAnimation with the captured modifier, offset, width and
 * onDismiss flag. The first argument is cast to Composer and the second is ignored. The first
 * changed mask passes through updateChangedFlags with bit 0 set; the second mask is forwarded
 * unchanged.
 */
package app.ratingbuttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class RatingSlotInvoker implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Modifier $modifier;
    public final float $offset;
    public final boolean $onDismiss;
    public final float $width;

    public RatingSlotInvoker(Modifier modifier, float offset, float width, boolean onDismiss, int changed, int changed1) {
        this.$modifier = modifier;
        this.$offset = offset;
        this.$width = width;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        AnimationKt.LikeButtonAnimation(this.$modifier, this.$offset, this.$width, this.$onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
