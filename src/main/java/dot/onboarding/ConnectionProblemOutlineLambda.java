/*
 * Composable body showing the same connection-problem label as ConnectionProblemLambda, under its
 * own key -727084931, so the two slots get separate composition groups.
 */
package dot.onboarding;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import language.LanguageStringsKt;
import kotlin.jvm.functions.Function2;
import rge.tech.usuarios.R;

import kotlin.Unit;

public final class ConnectionProblemOutlineLambda implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer;
        int changed;
        composer = (Composer) p0;
        changed = ((Integer) p1).intValue();
        // Same skip rule as its sibling: low two bits of changed equal to 2 plus a composer able
        // to skip means no work.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-727084931, changed, -1, "nl.talririx.features.dot.presentation.ComposableSingletons$DotBottomActionsKt.lambda$-727084931.<anonymous> (DotBottomActions.kt:152)");
            }
            // Only the string and the composer are supplied; every styling argument is left null,
            // zero or false.
            TextKt.Text_Nvy7gAk(LanguageStringsKt.stringResourceLocale(R.string.dot_onboarding_bottom_actions_btn_connection_problem, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
