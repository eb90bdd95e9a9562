/*
 * Composable body that renders SettingsWarningsIncidents with fixed sample inputs: a state object
 * with every flag true and a DEFAULT alert type, plus callbacks created once and then reused. The
 * callbacks are read from the composer's remembered slots in a fixed order, so that order must
 * stay the same between compositions. SettingsWarningsComposables3 wraps this body as
 * incidentsPreviewLambda under the same key used for its trace event.
 */
package app.incident.screens;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import bledevices.ui.NavTransitionLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import nl.talririx.fmcore.models.enums.AlertSignalTypes;
import settings.warnings.WarningsSettingsViewModel;
import kotlin.Unit;

public final class IncidentsWarningsContent implements Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;

        // When bits 0 and 1 of the changed flags equal 2, nothing changed, so the composer may
        // skip the body and jump to the group end.
        if (composer.shouldExecute((((Integer) changedArg).intValue() & 3) != 2, ((Integer) changedArg).intValue() & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(45327815, ((Integer) changedArg).intValue(), -1, "nl.talririx.fmx.composables.settings.warnings.hazardsituations.ComposableSingletons$SettingsWarningsIncidentsKt.lambda$45327815.<anonymous> (SettingsWarningsIncidents.kt:225)");
            }
            // Each rememberedValue call reads the next slot. On first composition it holds the
            // Empty marker, so a new callback is built and stored; later compositions get the same
            // instance back.
            Object remembered = composer.rememberedValue();

            Composer.Companion companion = Composer.Companion;
            if (remembered == companion.getEmpty()) {
                remembered = new SemanticsDescriptionLambda(0);
                composer.updateRememberedValue(remembered);
            }
            Function1 onStateChange = (Function1) remembered;
            remembered = composer.rememberedValue();
            if (remembered == companion.getEmpty()) {
                remembered = new SettingsAdsItemLambda(0);
                composer.updateRememberedValue(remembered);
            }
            Function3 onAlertToggle = (Function3) remembered;
            remembered = composer.rememberedValue();
            if (remembered == companion.getEmpty()) {
                remembered = new EmptyAction();
                composer.updateRememberedValue(remembered);
            }
            Function0 onDismiss = (Function0) remembered;
            // Built anew on each run rather than remembered.
            WarningsSettingsViewModel.IncidentWarningUIState stabilityInferred = new WarningsSettingsViewModel.IncidentWarningUIState(true, true, true, true, true, true, true, true, AlertSignalTypes.DEFAULT);
            remembered = composer.rememberedValue();

            if (remembered == companion.getEmpty()) {
                remembered = new NavTransitionLambda(2);
                composer.updateRememberedValue(remembered);
            }
            // The modifier argument gets null, and both boolean arguments are true.
            SettingsWarningsIncidents.SettingsWarningsIncidents(null, onStateChange, onAlertToggle, onDismiss, stabilityInferred, true, true, (Function1) remembered, composer, 14355888, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
