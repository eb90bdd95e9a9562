/*
 * Composable body that subscribes to five flows of the activity's GalsaFen view model: UI state,
 * selected report, rating, thanks text resource and thanks-shown flag. It passes the resulting
 * State objects into a remembered GalsaFenContent2 lambda inside the app theme, which is driven by
 * the dark-theme flow. Each run fetches the view model again through getGalsaFenViewModel.
 */
package app.main.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;
import nl.talririx.fmx.activities.main.MainActivity;
import theme3.ThemeKt;

// Report bottom sheet content, fed by the states of the activity's view model.
public final class ReportSheetContent implements Function2 {

    public final MainActivity activity;

    public ReportSheetContent(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer_, Object flags_) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composer_;
        int flags = (int) flags_;
        // When the two low flag bits equal 2 and the composer allows skipping, the body is not run
        // and skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Trace events are recorded only while a composition trace is active.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress())
                androidx.compose.runtime.ComposerKt.traceEventStart(2062372033, flags, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpGalsaFenScreen.<anonymous>.<anonymous> (MainActivity.kt:1750)");
            // The trailing mask 1 marks the coroutine context argument as defaulted, so the null
            // passed here is not used as a real context.
            State state = androidx.compose.runtime.SnapshotStateKt.collectAsState(activity.getGalsaFenViewModel().uiState, null, composer, 0, 1);
            State state2 = androidx.compose.runtime.SnapshotStateKt.collectAsState(activity.getGalsaFenViewModel().selectedReport, null, composer, 0, 1);
            // The rating is the only flow collected with lifecycle awareness; mask 7 leaves the
            // owner, minimum state and context at their defaults.
            State state3 = FlowExtKt.collectAsStateWithLifecycle((StateFlow) activity.getGalsaFenViewModel().ratingState, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            State state4 = androidx.compose.runtime.SnapshotStateKt.collectAsState(activity.getGalsaFenViewModel().thanksTextRes, null, composer, 0, 1);
            State state5 = androidx.compose.runtime.SnapshotStateKt.collectAsState(activity.getGalsaFenViewModel().thanksShown, null, composer, 0, 1);
            // The constructor takes the states in a different order from the one they are
            // collected in (selected report, UI state, thanks text, thanks shown, rating), so keep
            // that order when editing; the fixed key gives the remembered lambda a stable identity
            // across recompositions.
            ThemeKt.FMXTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), (Function2) ComposableLambdaKt.rememberComposableLambda(-2117842489, true, new GalsaFenContent2(state2, state, state4, state5, state3, activity), composer, 54), composer, 48, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress())
                androidx.compose.runtime.ComposerKt.traceEventEnd();
        } else {
            // The skipped path still has to advance the composer past this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
