/*
 * Composable body for the primary bottom-action button label. It is wrapped once as
 * primaryActionLambda with key 126644341, the same id it uses for its trace.
 */
package dot.onboarding;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import language.LanguageStringsKt;
import kotlin.jvm.functions.Function2;
import rge.tech.usuarios.R;

import kotlin.Unit;

public final class PrimaryActionLambda implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer;
        int changed;
        composer = (Composer) p0;
        changed = ((Integer) p1).intValue();
        // Work is skipped only when the low two bits of changed equal 2 and the composer permits
        // skipping.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(126644341, changed, -1, "nl.talririx.features.dot.presentation.ComposableSingletons$DotBottomActionsKt.lambda$126644341.<anonymous> (DotBottomActions.kt:61)");
            }
            // Text receives the localized string and the composer; every styling argument is left
            // null, zero or false.
            TextKt.Text_Nvy7gAk(LanguageStringsKt.stringResourceLocale(R.string.dot_onboarding_bottom_actions_btn_fm_one_or_two, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
