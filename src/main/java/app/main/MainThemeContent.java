/*
 * Compose content lambda for the main activity that wraps the activity's UI in AppTheme, feeding
 * it the shared dark-theme flow. invoke either emits that content, with optional tracing around
 * it, or lets the composer skip the group when its inputs are unchanged.
 */
package app.main;

import androidx.compose.foundation.text.selection.c1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import nl.talririx.app.MainComponentActivity;
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;

import app.theme.AppThemeKt;

import kotlin.Unit;

public final class MainThemeContent implements Function2 {
    public final MainComponentActivity activity;

    public MainThemeContent(MainComponentActivity mainComponentActivity) {
        this.activity = mainComponentActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        int i = MainComponentActivity.initFlags;
        // The low two bits of changed decide skipping: with changed 2, (2 & 3) == 2, so the first
        // argument is false and the composer may skip; with 0 or 3 it is true and the body runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end are guarded by the same check, so they stay paired.
                ComposerKt.traceEventStart(981787788, intValue, -1, "nl.talririx.app.MainComponentActivity.onCreate.<anonymous> (MainComponentActivity.kt:54)");
            }
            // Wraps the activity's content in the app theme, which follows the dark theme flow.
            AppThemeKt.AppTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), (Function2) ComposableLambdaKt.rememberComposableLambda(646469702, true, new c1_2(this.activity, 1), composer, 54), composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the theme content emitted earlier in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
