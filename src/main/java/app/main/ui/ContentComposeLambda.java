/*
 * Top-level composable for the activity's content view. It collects three flows from the main view
 * model (theme, visibility and logged-out dialog visibility) into Compose State. It then renders
 * the inner content inside the app theme, which is driven by the dark theme flow. The State
 * objects, not their values, are handed to the inner lambda together with the compose view.
 */
package app.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;
import nl.talririx.fmx.activities.main.MainActivity;

import theme3.ThemeKt;

public final class ContentComposeLambda implements Function2 {

    public final MainActivity activity;

    public final ComposeView composeView;

    public ContentComposeLambda(MainActivity mainActivity, ComposeView composeView) {
        this.activity = mainActivity;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i = MainActivity.TAG_NONE;
        // Runs the body unless the composer may skip this group
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1837069931, intValue, -1,
                        "nl.talririx.fmx.activities.main.MainActivity.setUpContentComposeView.<anonymous>.<anonymous> (MainActivity.kt:2020)");
            }
            MainActivity mainActivity = this.activity;
            // Each collector stays active while this group is in the composition and updates its
            // State whenever the flow emits.
            State collectAsState = SnapshotStateKt.collectAsState(mainActivity.getMainViewModel().themeState, null, composer, 0, 1);
            State collectAsState2 = SnapshotStateKt.collectAsState(mainActivity.getMainViewModel().visibilityState, null, composer, 0, 1);
            State collectAsState3 = SnapshotStateKt.collectAsState(mainActivity.getMainViewModel().loggedOutDialogVisible, null, composer, 0, 1);
            // The content lambda is remembered under a fixed key, so one instance is reused across
            // recompositions while its captured values are refreshed.
            ThemeKt.FMXTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), (Function2) ComposableLambdaKt.rememberComposableLambda(1200224719, true, new ContentComposeInnerLambda(mainActivity, collectAsState3, this.composeView, collectAsState, collectAsState2), composer, 54), composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
