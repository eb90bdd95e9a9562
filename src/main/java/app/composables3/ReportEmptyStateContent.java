/*
 * Replays a FilterButton.filterButton call with a stored title resource, modifier and retry
 * callback when Compose invokes it with a composer.
 */
package app.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportEmptyStateContent implements Function2 {

    public final Modifier modifier;
    public final int titleRes;
    public final Function0 onRetry;
    public final int changedFlags;

    /**
     * The two ints come first, titleRes then changedFlags, so swapping them at a call site still
     * compiles without complaint.
     */
    public ReportEmptyStateContent(int titleRes, int changedFlags, Modifier modifier, Function0 onRetry) {
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int flags = this.changedFlags;
        // filterButton takes its arguments in another order than the constructor: title, flags
        // with bit 0 set, composer, modifier, callback.
        FilterButton.filterButton(this.titleRes, RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, this.modifier, this.onRetry);
        return Unit.INSTANCE;
    }
}
