/*
 * Function2 that redraws PositiveRatingButton with the modifier and content captured at
 * construction. The first argument is cast to Composer and the second is ignored. The stored
 * change bits are passed through updateChangedFlags with bit 0 set, so every call draws with the
 * same inputs.
 */
package app.ratingbuttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class RatingButtonsSlot implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $content;
    public final int $enabled;
    public final Modifier $modifier;

    public RatingButtonsSlot(int changed, Modifier modifier, kotlin.jvm.functions.Function0 content) {
        this.$content = content;
        this.$modifier = modifier;
        this.$enabled = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        RatingButtonsKt.PositiveRatingButton(RecomposeScopeImplKt.updateChangedFlags(this.$enabled | 1), (Composer) composer, this.$modifier, this.$content);
        return Unit.INSTANCE;
    }
}
