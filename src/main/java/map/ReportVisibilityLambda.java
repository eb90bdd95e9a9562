package map;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings.alerts.SettingsTransitions;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import map.report.ReportProgressLambda;

import nl.talririx.fmcore.service.lookahead.model.EventAhead;

/**
 * Composable body that shows the report progress panel, with animated enter and exit, whenever the
 * shared report state holds a report. On each run it also writes to the activity view model
 * whether a report is being rendered. It reads the mutable state during composition, so setting or
 * clearing the report recomposes this group. The panel content is built by ReportProgressLambda
 * from the fragment and the same state.
 */
public final class ReportVisibilityLambda implements Function2 {
    public final MapFragment this$0;
    public final MutableState<EventAhead.Report> $reportState;

    public ReportVisibilityLambda(MapFragment mapFragment, MutableState<EventAhead.Report> mutableState) {
        this.this$0 = mapFragment;
        this.$reportState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1395765135, intValue, -1, "nl.talririx.fmx.fragments.map.MapFragment.setupReportProgressItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapFragment.kt:1203)");
            }
            MutableState<EventAhead.Report> mutableState = this.$reportState;
            EventAhead.Report value = mutableState.getValue();
            MapFragment mapFragment = this.this$0;
            // Sets the rendered flag from the current value on every composition, true when a
            // report is present and false when it is null, so the flag stays in step with the
            // panel.
            if (value != null) {
                MutableStateFlow reportRenderedOnContent = mapFragment.getActivityViewModel().reportRenderedOnContent;
                reportRenderedOnContent.setValue(Boolean.TRUE);
            } else {
                MutableStateFlow reportRenderedOnContent = mapFragment.getActivityViewModel().reportRenderedOnContent;
                reportRenderedOnContent.setValue(Boolean.FALSE);
            }
            // Visibility follows a second read of the same state; the remembered content lambda is
            // reused across recompositions, and the exit transition still plays after the report
            // becomes null.
            AnimatedVisibilityKt.AnimatedVisibility(mutableState.getValue() != null, null, SettingsTransitions.enterTransition(), SettingsTransitions.exitTransition(), null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(875736729, true, new ReportProgressLambda(1, mapFragment, mutableState), composer, 54), composer, 196608, 18);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
