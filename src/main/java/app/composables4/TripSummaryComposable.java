/*
 * Restart callback that calls CategoryView.Content again with the report category, item list and
 * callback captured at construction whenever the composer re-runs that scope.
 */
package app.composables4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.reports.actions.ReportCategory;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TripSummaryComposable implements Function2 {
    public final int changed;
    public final Function0 callback;
    public final ReportCategory category;
    public final ArrayList items;

    /**
     * The list reference is stored as passed, so any changes made to that list later are seen by
     * the next re-run.
     */
    public TripSummaryComposable(ReportCategory reportCategory, ArrayList arrayList, Function0 callback, int changed) {
        this.category = reportCategory;
        this.items = arrayList;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 set in the changed mask forces the call to run instead of being skipped as
        // unchanged.
        CategoryView.Content(this.category, this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
