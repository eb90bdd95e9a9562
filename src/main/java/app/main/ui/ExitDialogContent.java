/*
 * Compose content for the exit dialog. It wraps an ExitDialogLambda bound to the activity inside
 * FMXTheme, and it skips the group when the composer allows it.
 */
package app.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import theme3.ThemeKt;

import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;
import nl.talririx.fmx.activities.main.MainActivity;

public final class ExitDialogContent implements kotlin.jvm.functions.Function2 {
	public final MainActivity activity;
	public ExitDialogContent(MainActivity activity) {
		this.activity = activity;
	}
	@Override
    public final Object invoke(Object p1, Object p2) {
        // changed is unboxed from p2 before p1 is cast, so a p2 that is not an Integer throws
        // ClassCastException here.
        int changed = (int) p2;
        Composer composer = (Composer) p1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1311987062, changed, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpExitDialogView.<anonymous>.<anonymous> (MainActivity.kt:970)");
            }

            // Unlike the permission sheets, this passes the shared DarkThemeFlow flow as the
            // theme's first argument, together with a trailing 0 instead of 1, so the dialog
            // follows that flow.
            ThemeKt.FMXTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-2027827516, true, new ExitDialogLambda(activity), composer, 54), composer, 48, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
	}
}
