/*
 * Composable body for the slippery road warning settings page, taking the animated scope, back
 * stack entry, composer and changed flags. It collects the warnings view model's incident state,
 * takes slipperyRoadIsEnabled from it and passes SettingsWarningIncidentDetail a fresh slippery
 * road Incident, the SLIPPERY_ROAD screen, the stored back action and two remembered function
 * objects bound to toggleWarningEnabled and playTestSound. Both function objects stay in remember
 * slots keyed on the view model, and those slots are read in sequence, so the blocks must not be
 * reordered or made conditional.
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
 * Function4 matching a navigation destination's content lambda; the constructor stores the view
 * model, back action and controller once, and invoke reads them on each composition.
 */
public final class SlipperyRoadWarningScreen implements Function4 {
    public final WarningsSettingsViewModel warningsViewModel;
    public final Function0 onBack;
    public final androidx.navigation.NavController navController;

    public SlipperyRoadWarningScreen(androidx.navigation.NavController mVar, Function0 function0, WarningsSettingsViewModel warningsSettingsViewModel) {
        this.warningsViewModel = warningsSettingsViewModel;
        this.onBack = function0;
        this.navController = mVar;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer $composer = (Composer) composerArg;
        // The unboxed flags are used only by the trace start call.
        int $changed = IconHelper.unboxInt((Integer) changedArg, $this$composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1763971908, $changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:674)");
        }

        WarningsSettingsViewModel viewModel = this.warningsViewModel;
        // The value is read during composition, so every emission from incidentStateFlow
        // recomposes this call and refreshes slipperyRoadIsEnabled.
        State incidentUIState$delegate = SnapshotStateKt.collectAsState(viewModel.incidentStateFlow, null, $composer, 0, 1);
        boolean changedInstance = $composer.changedInstance(viewModel);
        Object rememberedToggle = $composer.rememberedValue();
        // Created on first composition or when the view model instance changes; a recomposition
        // with the same view model returns the stored setter, so the detail screen sees a stable
        // toggle.
        if (changedInstance || rememberedToggle == Composer.Companion.getEmpty()) {
            SignalScreenSoundSetter setter = new SignalScreenSoundSetter(2, viewModel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            $composer.updateRememberedValue(setter);
            rememberedToggle = setter;
        }

        // Cast first to KFunction and then to Function2; both casts rely on
        // SignalScreenSoundSetter being a two-argument function reference, as its arity argument
        // of 2 and the toggleWarningEnabled signature string indicate.
        KFunction toggleWarningEnabled = (KFunction) rememberedToggle;
        boolean slipperyRoadIsEnabled = ((WarningsSettingsViewModel.IncidentWarningUIState) incidentUIState$delegate.getValue()).slipperyRoadIsEnabled;
        SignalScreens screen = SignalScreens.SLIPPERY_ROAD;
        // Rebuilt on every recomposition with only the type set, here SLIPPERY_ROAD.
        Incident incident = new Incident();
        incident.setIncidentType(IncidentType.SLIPPERY_ROAD);
        boolean changedInstance1 = $composer.changedInstance(viewModel);
        Object rememberedPlay = $composer.rememberedValue();
        // Second remember slot; it is read after the toggle slot on every pass, which is why both
        // blocks run unconditionally.
        if (changedInstance1 || rememberedPlay == Composer.Companion.getEmpty()) {
            SignalScreenHideFunction player = new SignalScreenHideFunction(1, viewModel, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            $composer.updateRememberedValue(player);
            rememberedPlay = player;
        }

        Function1 playTestSound = (Function1) rememberedPlay;
        Function2 onToggle = (Function2) toggleWarningEnabled;
        SettingsWarningIncidentDetailKt.SettingsWarningIncidentDetail(null, incident, screen, slipperyRoadIsEnabled, false, this.onBack, playTestSound, onToggle, new ui.listitem.NoOpBooleanCallback(), $composer, 384, 1);
        // Ends the trace section under the same check that opened it.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
