/*
 * Composable body that, unless skipped, shows the last_name_cant_have_number string, fetched with
 * stringResourceLocale, in a material3 Text with every other argument null, zero or false.
 * EditNawLambdaHolder.lastNameNumberErrorLambda registers this body.
 */
package app.checkout;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import language.LanguageStringsKt;
import rge.tech.usuarios.R;

public final class LastNameNumberErrorLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int changed = ((Integer) $changed).intValue();
        // The body runs whenever changed & 3 differs from 2, for instance when changed is 1; a
        // value of 2 allows a skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(649282712, changed, -1, "nl.talririx.features.common4411.shared.composables.ComposableSingletons$EditNAWScreenKt.lambda$649282712.<anonymous> (EditNAWScreen.kt:87)");
            }
            String stringResourceLocale = LanguageStringsKt.stringResourceLocale(R.string.last_name_cant_have_number, composer, 0);
            // The composer is passed so that Text emits its node into this body's group.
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
