/*
 * Composable lambda with an empty body. When it runs, it only opens and closes a trace section and
 * emits no UI. When the composer allows skipping, it skips its group. It can be passed where a
 * composable slot is required but nothing should be shown.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class OutlinedTextFieldCheckLambda implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // The low two bits equal to 2 mean nothing changed, so skipping is allowed unless bit 0
        // forces a run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2130173563, changed, -1, "nl.talririx.design_lib.composables.texts.ComposableSingletons$OutlinedTextFieldWithCheckKt.lambda$-2130173563.<anonymous> (OutlinedTextFieldWithCheck.kt:98)");
            }
            // The end event is written only while tracing is active, to match the conditional
            // start above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
