/*
 * Restart lambda that SelectVehicleTypeItem hands to its recompose scope. It holds that call's
 * arguments, and when Compose recomposes only this scope, invoke runs SelectVehicleTypeItem again
 * with them and the current composer.
 */
package app.vehicletype;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SelectVehicleTypeItemContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    public final boolean selected;
    public final Function1 onSelected;
    public final int changed;

    public SelectVehicleTypeItemContent(Modifier modifier, String title, String subtitle, String label, boolean selected, Function1 onSelected, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.selected = selected;
        this.onSelected = onSelected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // OR-ing 1 into the saved flags sets bit 0, which makes the skip test in
        // SelectVehicleTypeItem come out true, so the body re-executes instead of being skipped.
        SelectVehicleTypeItemKt.SelectVehicleTypeItem(this.modifier, this.title, this.subtitle, this.label, this.selected, this.onSelected, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
