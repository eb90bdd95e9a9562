/*
 * Renders the warning-settings detail for the OTHER incident type as the content of a navigation
 * destination. The navigation host calls invoke with the animated scope, the back-stack entry, the
 * composer and the change flags. invoke collects the view model's incident state and remembers two
 * callback objects built from the view model. It passes them to SettingsWarningIncidentDetail
 * along with the OTHER enabled flag and onNavigate. The view model and onNavigate are fixed at
 * construction, so every composition of this destination uses the same instances.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import app.incident.screens.SettingsWarningIncidentDetailKt;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel;
import iconpaths.IconHelper;

public final class IncidentReportRoute implements kotlin.jvm.functions.Function4 {
    public final androidx.navigation.NavController $navController;
    public final kotlin.jvm.functions.Function0 $onNavigate;
    public final WarningsSettingsViewModel $viewModel;

    public IncidentReportRoute(androidx.navigation.NavController navController, kotlin.jvm.functions.Function0 onNavigate, WarningsSettingsViewModel viewModel) {
        this.$viewModel = viewModel;
        this.$onNavigate = onNavigate;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // The unboxed change flags are used only as the trace argument below, and the scope and
        // back-stack entry are not used again in this method.
        int changed = IconHelper.unboxInt((Integer) changedArg, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        // Trace start and end sit behind the same isTraceInProgress check, so a trace section is
        // opened and closed as a pair.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1140237504, changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:721)");
        }
        // Reading this state during composition subscribes the content to incidentStateFlow, so
        // each emission recomposes it and the OTHER toggle shows the latest value.
        State collectAsState = SnapshotStateKt.collectAsState(this.$viewModel.incidentStateFlow, null, composer, 0, 1);
        boolean changedInstance = composer.changedInstance(this.$viewModel);
        Object rememberedValue = composer.rememberedValue();
        // The callback built from the view model and the toggleWarningEnabled signature is cached
        // in the composition. It is rebuilt only on first composition or when a different view
        // model instance is passed. The two rememberedValue reads must keep this order, because
        // each one takes the next slot.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SignalScreenFlagRefA(2, this.$viewModel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Object kFunction = rememberedValue;
        // Only otherIsEnabled is read, matching the SignalScreens.OTHER and IncidentType.OTHER
        // values passed below.
        boolean otherEnabled = ((WarningsSettingsViewModel.IncidentWarningUIState) collectAsState.getValue()).otherIsEnabled;
        SignalScreens signalScreens = SignalScreens.OTHER;
        // A new Incident typed OTHER is built on every composition; unlike the callbacks, it is
        // not remembered.
        Incident incident = new Incident();
        incident.setIncidentType(IncidentType.OTHER);
        boolean changedInstance2 = composer.changedInstance(this.$viewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new SignalScreenDefaultRefA(1, this.$viewModel, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        // The test-sound callback goes in as a one-argument function and the toggle as a
        // two-argument function. A fresh NoOpBooleanCallback fills the remaining callback
        // parameter.
        SettingsWarningIncidentDetailKt.SettingsWarningIncidentDetail(null, incident, signalScreens, otherEnabled, false, this.$onNavigate, (kotlin.jvm.functions.Function1) rememberedValue2, (kotlin.jvm.functions.Function2) kFunction, new ui.listitem.NoOpBooleanCallback(), composer, 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
