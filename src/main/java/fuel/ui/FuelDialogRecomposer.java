/*
 * Reruns CheckboxCircle from FuelSelectionComponentsKt when its scope recomposes. The constructor
 * stores the modifier, the checked-change callback, a Function2 held as checked, the enabled flag,
 * two long values named colors and content, and the changed and default masks. invoke passes them
 * all back with the Composer.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FuelDialogRecomposer implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function2 checked;
    public final long colors;
    public final long content;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onCheckedChange;

    public FuelDialogRecomposer(Modifier modifier, Function1 function1, Function2 function2, boolean z, long j, long j2, int i, int i2) {
        this.modifier = modifier;
        this.onCheckedChange = function1;
        this.checked = function2;
        this.enabled = z;
        this.colors = j;
        this.content = j2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only $$changed gets bit 0 set, so 2 becomes 3. $$default goes through unchanged, so
        // parameters left at their defaults on the first call stay defaulted.
        FuelSelectionComponentsKt.CheckboxCircle(this.modifier, this.onCheckedChange, this.checked, this.enabled, this.colors, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
