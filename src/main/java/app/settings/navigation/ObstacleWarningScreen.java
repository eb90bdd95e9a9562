/*
 * Composable body for the obstacle warning settings page, called with the animated scope, the back
 * stack entry, the composer and the changed flags. It collects the warnings view model's incident
 * state, reads obstacleIsEnabled from it, and hands SettingsWarningIncidentDetail a fresh obstacle
 * Incident, the OBSTACLE screen, the stored back action and two remembered function objects bound
 * to toggleWarningEnabled and playTestSound on the view model. The two remember blocks read
 * composition slots in turn, so their order must stay fixed.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import app.incident.screens.SettingsWarningIncidentDetailKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.models.enums.SignalScreens;
import kotlin.reflect.KFunction;
import settings.warnings.WarningsSettingsViewModel;

/**
 * Implements Function4 to match the shape of a navigation destination's content lambda; the four
 * arguments arrive untyped and are cast at the top of invoke.
 */
public final class ObstacleWarningScreen implements Function4 {
    public final WarningsSettingsViewModel warningsViewModel;
    public final Function0 onBack;
    public final androidx.navigation.NavController navController;

    public ObstacleWarningScreen(androidx.navigation.NavController mVar, Function0 function0, WarningsSettingsViewModel warningsSettingsViewModel) {
        this.warningsViewModel = warningsSettingsViewModel;
        this.onBack = function0;
        this.navController = mVar;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer $composer = (Composer) composerArg;
        // The unboxed flags feed only the trace start call below.
        int $changed = IconHelper.unboxInt((Integer) changedArg, $this$composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(35822269, $changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:686)");
        }

        WarningsSettingsViewModel viewModel = this.warningsViewModel;
        // Reading this state's value during composition subscribes the call to the flow, so each
        // new emission recomposes it and re-reads obstacleIsEnabled.
        State incidentUIState$delegate = SnapshotStateKt.collectAsState(viewModel.incidentStateFlow, null, $composer, 0, 1);
        boolean changedInstance = $composer.changedInstance(viewModel);
        Object rememberedToggle = $composer.rememberedValue();
        // Rebuilt on first composition, when the slot holds Empty, or when a different view model
        // instance arrives; otherwise the stored adapter is reused, so the detail screen gets the
        // same object across recompositions.
        if (changedInstance || rememberedToggle == Composer.Companion.getEmpty()) {
            ScreenToggleAdapter adapter = new ScreenToggleAdapter(2, viewModel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            $composer.updateRememberedValue(adapter);
            rememberedToggle = adapter;
        }

        Object toggleWarningEnabled = rememberedToggle;
        boolean obstacleIsEnabled = ((WarningsSettingsViewModel.IncidentWarningUIState) incidentUIState$delegate.getValue()).obstacleIsEnabled;
        SignalScreens screen = SignalScreens.OBSTACLE;
        // A new Incident is built on every recomposition; only its type is set, to OBSTACLE.
        Incident incident = new Incident();
        incident.setIncidentType(IncidentType.OBSTACLE);
        boolean changedInstance1 = $composer.changedInstance(viewModel);
        Object rememberedPlay = $composer.rememberedValue();
        if (changedInstance1 || rememberedPlay == Composer.Companion.getEmpty()) {
            ScreenSignalUpdateAdapter player = new ScreenSignalUpdateAdapter(1, viewModel, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            $composer.updateRememberedValue(player);
            rememberedPlay = player;
        }

        Function1 playTestSound = (Function1) rememberedPlay;
        // The adapter was held as Object and is cast here; the call relies on it taking two
        // arguments, the screen and the new enabled flag, as in the toggleWarningEnabled signature
        // string.
        Function2 onToggle = (Function2) toggleWarningEnabled;
        SettingsWarningIncidentDetailKt.SettingsWarningIncidentDetail(null, incident, screen, obstacleIsEnabled, false, this.onBack, playTestSound, onToggle, new ui.listitem.NoOpBooleanCallback(), $composer, 384, 1);
        // Closed under the same check as the start, so begin and end stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
