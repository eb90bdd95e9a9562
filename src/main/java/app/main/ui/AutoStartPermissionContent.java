/*
 * Compose content for the auto-start permission sheet. When the composer must run it, it wraps an
 * AutoStartSheetContent bound to the activity inside FMXTheme; otherwise it skips the whole group.
 */
package app.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import theme3.ThemeKt;

import nl.talririx.fmx.activities.main.MainActivity;

public final class AutoStartPermissionContent implements kotlin.jvm.functions.Function2 {
	public final MainActivity activity;
	public AutoStartPermissionContent(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final Object invoke(Object p1, Object p2) {
		int changed;
        Composer composer = (Composer)p1;
        // The low two bits of changed equal 2 when no input changed. In that case, unless bit 0
        // forces a run, shouldExecute lets the composer skip. For example, changed = 2 gives 2 & 3
        // = 2 and 2 & 1 = 0, so the body may be skipped.
        if (composer.shouldExecute(((changed = (Integer)p2) & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1771680783, changed, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpAutoStartPermissionBottomSheet.<anonymous>.<anonymous> (MainActivity.kt:1552)");
            }
            // rememberComposableLambda keeps one content lambda across recompositions, so the
            // theme gets the same instance each time.
            ThemeKt.FMXTheme(null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1265613867, true, new AutoStartSheetContent(activity), composer, 54), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
	}
}
