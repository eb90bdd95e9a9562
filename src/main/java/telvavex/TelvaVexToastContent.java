/*
 * Compose content lambda: each call either renders AppTheme around a remembered lambda built from
 * a TelvaVexToastBody holding toastView, or skips the group when the composer reports nothing to
 * redo. It returns Unit.INSTANCE as the Function2 contract requires.
 */
package telvavex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;

import app.theme.AppThemeKt;

import kotlin.Unit;

public final class TelvaVexToastContent implements Function2 {

    public final ComposeView toastView;

    public TelvaVexToastContent(ComposeView toastView) {
        this.toastView = toastView;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Example: num 2 gives 2 & 3 == 2, so the first shouldExecute argument is false; num 3
        // gives true, and num & 1 supplies the second argument.
        Integer num = (Integer) o2;
        // Only recompose when the composer says this group has to run
        if (composer.shouldExecute((num.intValue() & 3) != 2, num.intValue() & 1)) {
            // Trace start and end sit behind the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1037328748, num.intValue(), -1, "nl.talririx.controllers.activities.telvavex.TelvaVexAlertActivity.setupToastView.<anonymous>.<anonymous> (TelvaVexAlertActivity.kt:56)");
            }
            AppThemeKt.AppTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1132510298, true, new TelvaVexToastBody(toastView), composer, 54), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves this group's earlier composition in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
