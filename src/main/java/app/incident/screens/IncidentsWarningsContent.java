package app.incident.screens;

import androidx.compose.material3.gw_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import bledevices.ui.NavTransitionLambda;
import functions2.a_2;
import functions2.l_2;
import functions2.p;
import functions2.q;
import nl.talririx.fmcore.models.enums.AlertSignalTypes;
import settings.warnings.WarningsSettingsViewModel;
import yb.b0_2;

/**
 * This is the body behind incidentsPreviewLambda, and its trace key 45327815 matches that lambda's
 * key.
 */
public final class IncidentsWarningsContent implements p {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;

        // The changed flags are unboxed on each use. The group is skipped when the low two bits
        // are 2 and skipping is allowed.
        if (composer.shouldExecute((((Integer) changedArg).intValue() & 3) != 2, ((Integer) changedArg).intValue() & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(45327815, ((Integer) changedArg).intValue(), -1, "nl.talririx.fmx.composables.settings.warnings.hazardsituations.ComposableSingletons$SettingsWarningsIncidentsKt.lambda$45327815.<anonymous> (SettingsWarningsIncidents.kt:225)");
            }
            // Four remembered slots are read in a fixed order, each filled only on first
            // composition. That order must stay the same across recompositions.
            Object remembered = composer.rememberedValue();

            Composer.Companion companion = Composer.Companion;
            if (remembered == companion.getEmpty()) {
                remembered = new SemanticsDescriptionLambda(0);
                composer.updateRememberedValue(remembered);
            }
            l_2 onStateChange = (l_2) remembered;
            remembered = composer.rememberedValue();
            if (remembered == companion.getEmpty()) {
                remembered = new SettingsAdsItemLambda(0);
                composer.updateRememberedValue(remembered);
            }
            q onAlertToggle = (q) remembered;
            remembered = composer.rememberedValue();
            if (remembered == companion.getEmpty()) {
                remembered = new gw_2(1);
                composer.updateRememberedValue(remembered);
            }
            a_2 onDismiss = (a_2) remembered;
            // This state is rebuilt on every execution rather than remembered, with every flag
            // true and alert type DEFAULT.
            WarningsSettingsViewModel.IncidentWarningUIState stabilityInferred = new WarningsSettingsViewModel.IncidentWarningUIState(true, true, true, true, true, true, true, true, AlertSignalTypes.DEFAULT);
            remembered = composer.rememberedValue();

            if (remembered == companion.getEmpty()) {
                remembered = new NavTransitionLambda(2);
                composer.updateRememberedValue(remembered);
            }
            SettingsWarningsIncidents.SettingsWarningsIncidents(null, onStateChange, onAlertToggle, onDismiss, stabilityInferred, true, true, (l_2) remembered, composer, 14355888, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return b0_2.a;
    }
}
