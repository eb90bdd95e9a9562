/*
 * Composable lambda with an empty body. When it runs, it only opens and closes a trace section,
 * and it never emits UI. When the composer allows, it skips its group.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class SmsCodeTextFieldLambda implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // The low two bits equal to 2 mean nothing changed, so skipping is allowed unless bit 0
        // forces execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2139109125, changed, -1, "nl.talririx.design_lib.composables.texts.ComposableSingletons$SMSCodeTextFieldKt.lambda$2139109125.<anonymous> (SMSCodeTextField.kt:53)");
            }
            // Tracing is closed only if it is active, to match the conditional start above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
