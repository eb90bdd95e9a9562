/*
 * Captures a value, a Modifier and a changed mask, and when invoked with a Composer renders
 * RecommendedBubble with them, value first and modifier second, returning Unit.
 */
package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DurationContentWrapper implements Function2 {
    public final Modifier modifier;
    public final long value;
    public final int changed;

    public DurationContentWrapper(Modifier modifier, long value, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before updateChangedFlags marks the call as forced, e.g. a changed of 6
        // becomes 7.
        RecommendedBubble.RecommendedBubble(this.value, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
