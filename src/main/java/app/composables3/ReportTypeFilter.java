/*
 * Reruns ReportsSegmentedButtonsKt.ReportsSegmentedButton with a stored modifier, AlertType and
 * selection callback when invoked with a composer.
 */
package app.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.reports.ui.AlertType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReportTypeFilter implements Function2 {

    public final Modifier modifier;
    public final AlertType category;
    public final Function1 onSelect;
    public final int changedFlags;

    public ReportTypeFilter(Modifier modifier, AlertType category, Function1 onSelect, int changedFlags) {
        this.modifier = modifier;
        this.category = category;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The category passed is the one captured at construction; the saved flags get bit 0 set
        // so Compose forces this call, for example 0 becomes 1.
        ReportsSegmentedButtonsKt.ReportsSegmentedButton(this.modifier, this.category, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
