/*
 * Composable body that, unless skipped, shows the common_invalid_zipcode string from
 * stringResourceLocale in a material3 Text with null, zero or false for every other argument.
 * EditNawLambdaHolder.invalidZipcodeErrorLambda registers it under the key this body uses for
 * tracing.
 */
package app.checkout;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import language.LanguageStringsKt;
import rge.tech.usuarios.R;

public final class InvalidZipcodeErrorLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int changed = ((Integer) $changed).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace events are emitted only while a trace is running, so the start and end checks
            // must stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2009294859, changed, -1, "nl.talririx.features.common4411.shared.composables.ComposableSingletons$EditNAWScreenKt.lambda$2009294859.<anonymous> (EditNAWScreen.kt:129)");
            }
            // The string is looked up on each execution and is not remembered.
            String stringResourceLocale = LanguageStringsKt.stringResourceLocale(R.string.common_invalid_zipcode, composer, 0);
            TextKt.Text_Nvy7gAk(stringResourceLocale, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
