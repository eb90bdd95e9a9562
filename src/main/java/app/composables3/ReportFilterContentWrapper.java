/*
 * Stores the modifier, AlertType, selection state and action of one
 * ReportsSegmentedButtonsKt.ReportsButton call, and reruns that button with them when invoked with
 * a composer.
 */
package app.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.reports.ui.AlertType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportFilterContentWrapper implements Function2 {

    public final Modifier modifier;
    public final AlertType category;
    public final boolean isSelected;
    public final Function0<Unit> onAction;
    public final int changedFlags;

    public ReportFilterContentWrapper(Modifier modifier, AlertType category, boolean isSelected, Function0<Unit> onAction, int changedFlags) {
        this.modifier = modifier;
        this.category = category;
        this.isSelected = isSelected;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // isSelected is the value captured at construction, so a changed selection needs a new
        // instance; bit 0 OR-ed into the flags forces the rerun.
        ReportsSegmentedButtonsKt.ReportsButton(this.modifier, this.category, this.isSelected, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
