/*
 * Replays a HomeWorkFavoritesHeader call with two captured booleans, a captured callback and
 * normalized changed flags.
 */
package app.rendavo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagsComposeLambda implements Function2 {
    public final int $$changed;
    public final boolean $expanded;
    public final Function1 $onSelect;
    public final boolean $showError;

    /**
     * Constructor order differs from call order: the flags int comes first and the two booleans
     * last, while invoke passes showError, expanded, then onSelect.
     */
    public FlagsComposeLambda(int i, Function1 function1, boolean z, boolean z2) {
        this.$showError = z;
        this.$expanded = z2;
        this.$onSelect = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the stored flags before normalization.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomeWorkFavoritesHeaderKt.HomeWorkFavoritesHeader(this.$showError, this.$expanded, this.$onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
