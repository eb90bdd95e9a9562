/*
 * Restart block that replays HideCountrySwitch with the captured modifier, toggle callback,
 * visibility flag and changed flags.
 */
package app.telmetro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleRecomposer implements Function2 {
    public final Modifier $modifier;
    public final boolean $visible;
    public final Function1 $onToggle;
    public final int $$changed;

    /**
     * Takes the flags first and the boolean last, which differs from the field order, so callers
     * have to pass the arguments in this order.
     */
    public ToggleRecomposer(int i, Modifier modifier, Function1 function1, boolean z) {
        this.$modifier = modifier;
        this.$visible = z;
        this.$onToggle = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // HideCountrySwitch takes the updated flags and the composer first, then the modifier, the
        // callback and the visible flag.
        BriviNoBottomSheetKt.HideCountrySwitch(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), (Composer) obj, this.$modifier, this.$onToggle, this.$visible);
        return Unit.INSTANCE;
    }
}
