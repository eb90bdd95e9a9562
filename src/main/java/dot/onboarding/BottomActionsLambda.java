/*
 * One body class serves two composable slots, chosen by lambdaId. Case 0 shows the update-problem
 * button label from the locale-aware string lookup, and every other id draws the slider's normal
 * thumb. Both branches follow the same steps: read the composer and changed flags from the invoke
 * arguments, skip when the flags allow, and wrap the work in trace start and end calls while a
 * trace is active.
 */
package dot.onboarding;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui2.FmxSliderKt;
import language.LanguageStringsKt;
import kotlin.jvm.functions.Function2;
import rge.tech.usuarios.R;

import kotlin.Unit;

public final class BottomActionsLambda implements Function2 {
    // Selects which composable body this instance renders.
    public final int lambdaId;

    public BottomActionsLambda(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override // functions2.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer;
        int changed;
        Composer composer2;
        int changed2;
        // DotBottomActionsLambdas builds this with 0; any other value falls through to the default
        // branch.
        switch (this.lambdaId) {
            case 0:
                composer = (Composer) p0;
                changed = ((Integer) p1).intValue();
                // shouldExecute gets false only when the low two bits equal 2, and the composer
                // may then skip. For example changed 6 gives 6 & 3 = 2 and may skip, while changed
                // 3 always runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Start and end are each guarded by isTraceInProgress, so tracing costs
                        // only a check when no trace is running.
                        ComposerKt.traceEventStart(-800669509, changed, -1, "nl.talririx.features.dot.presentation.ComposableSingletons$DotBottomActionsKt.lambda$-800669509.<anonymous> (DotBottomActions.kt:194)");
                    }
                    TextKt.Text_Nvy7gAk(LanguageStringsKt.stringResourceLocale(R.string.dot_onboarding_bottom_actions_btn_update_problem, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previous output and moves past this group, so the slot
                    // table stays aligned with the last composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer2 = (Composer) p0;
                changed2 = ((Integer) p1).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(344586244, changed2, -1, "nl.talririx.fmx.composables.settings.sound.ComposableSingletons$SettingsSoundKt.lambda$344586244.<anonymous> (SettingsSound.kt:275)");
                    }
                    // The thumb gets a null first argument and zero changed flags.
                    FmxSliderKt.normalThumb(null, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
