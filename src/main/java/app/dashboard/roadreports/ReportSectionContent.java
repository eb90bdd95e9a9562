/*
 * Reruns the ReportByRoadListItem composable with the ReportsByRoad state and report callback it
 * captured, so the composer can recompose that list item on its own when its scope is invalidated.
 */
package app.dashboard.roadreports;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import roadreports.ReportsByRoad;

public final class ReportSectionContent implements Function2 {
    public final ReportsByRoad $state;
    public final Function1 $onReport;
    public final int $$changed;

    public ReportSectionContent(ReportsByRoad state, Function1 onReport, int changed) {
        this.$state = state;
        this.$onReport = onReport;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // OR-ing 1 into the stored flags sets the force bit, so the rerun recomposes the item
        // instead of skipping it on unchanged arguments; the changed argument handed to invoke is
        // ignored.
        ReportByRoadListItemKt.ReportByRoadListItem(this.$state, this.$onReport, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
