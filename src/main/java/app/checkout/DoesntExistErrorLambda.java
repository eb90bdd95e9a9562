/*
 * Composable body that, unless skipped, resolves the doesnt_exist string with stringResourceLocale
 * and shows it in a material3 Text whose other arguments are all null, zero or false.
 * EditNawLambdaHolder.doesntExistErrorLambda holds this body.
 */
package app.checkout;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import language.LanguageStringsKt;
import rge.tech.usuarios.R;

public final class DoesntExistErrorLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int changed = ((Integer) $changed).intValue();
        // Low two bits equal to 2 let the composer skip; changed 0 gives 0 & 3 = 0, so the text is
        // rendered.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1651075124, changed, -1, "nl.talririx.features.common4411.shared.composables.ComposableSingletons$EditNAWScreenKt.lambda$1651075124.<anonymous> (EditNAWScreen.kt:152)");
            }
            String stringResourceLocale = LanguageStringsKt.stringResourceLocale(R.string.doesnt_exist, composer, 0);
            TextKt.Text_Nvy7gAk(stringResourceLocale, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously shown text in place.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
