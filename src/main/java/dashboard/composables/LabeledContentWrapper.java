/*
 * Captures an int value, a changed mask, a Modifier, a label and an action, and on invoke renders
 * DashboardHeader with them and the given Composer, returning Unit.
 */
package dashboard.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LabeledContentWrapper implements Function2 {
    public final int value;
    public final int changed;
    public final Modifier modifier;
    public final String label;
    public final kotlin.jvm.functions.Function0 onAction;

    public LabeledContentWrapper(int value, int changed, Modifier modifier, String label, kotlin.jvm.functions.Function0 onAction) {
        this.modifier = modifier;
        this.onAction = onAction;
        this.value = value;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // DashboardHeader takes the value, the adjusted mask and the Composer before modifier,
        // label and action, so this order differs from the field order.
        DashboardScreenKt.DashboardHeader(this.value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.label, this.onAction);
        return Unit.INSTANCE;
    }
}
