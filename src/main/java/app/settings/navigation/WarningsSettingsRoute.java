/*
 * Supplies the content of the incident warnings overview destination. It collects the warnings
 * view model's incident state and remembers two callbacks: a sound-signal callback built from the
 * view model, and a navigation callback built from the settings view model and the nav host
 * controller. It also computes whether any incident warning is enabled. SettingsWarningsIncidents
 * receives all of these, plus a BooleanCallback around the settings view model and onNavigate.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.incident.screens.SettingsWarningsIncidents;
import settings.SettingsViewModel;
import settings.warnings.WarningsSettingsViewModel;
import iconpaths.IconHelper;

public final class WarningsSettingsRoute implements kotlin.jvm.functions.Function4 {
    public final SettingsViewModel $callbacks;
    public final androidx.navigation.NavController $navController;
    public final NavHostController $navHostController;
    public final kotlin.jvm.functions.Function0 $onNavigate;
    public final WarningsSettingsViewModel $viewModel;

    public WarningsSettingsRoute(WarningsSettingsViewModel warningsSettingsViewModel, androidx.navigation.NavController navController, kotlin.jvm.functions.Function0 onNavigate, SettingsViewModel settingsViewModel, NavHostController navHostController) {
        this.$viewModel = warningsSettingsViewModel;
        this.$navController = navController;
        this.$onNavigate = onNavigate;
        this.$callbacks = settingsViewModel;
        this.$navHostController = navHostController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(644317366, changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:736)");
        }
        // Collecting the flow subscribes this content, so each incident-state emission causes a
        // recomposition that recomputes the enabled flags below.
        State collectAsState = SnapshotStateKt.collectAsState(this.$viewModel.incidentStateFlow, null, composer, 0, 1);
        boolean changedInstance = composer.changedInstance(this.$viewModel);
        Object rememberedValue = composer.rememberedValue();
        // The sound-signal callback is rebuilt only on first composition or when the warnings view
        // model instance changes.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SignalScreenTypesRefC(3, this.$viewModel, WarningsSettingsViewModel.class, "setSoundSignal", "setSoundSignal(Lnl/talririx/models/enums/SignalScreens;ZLnl/talririx/fmcore/models/enums/AlertSignalTypes;)V", 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Object kFunction = rememberedValue;
        // The next statement reads the current value of incidentStateFlow directly for each of
        // seven flags. One enabled warning, for example only slipperyRoadIsEnabled, makes the
        // result true; all seven false makes it false.
        WarningsSettingsViewModel.IncidentWarningUIState incidentWarningUIState = (WarningsSettingsViewModel.IncidentWarningUIState) collectAsState.getValue();
        // True when at least one incident warning is enabled
        boolean anyIncidentEnabled = this.$viewModel.incidentStateFlow.getValue().accidentIsEnabled || this.$viewModel.incidentStateFlow.getValue().personOnTheRoadIsEnabled || this.$viewModel.incidentStateFlow.getValue().stationaryVehicleIsEnabled || this.$viewModel.incidentStateFlow.getValue().slipperyRoadIsEnabled || this.$viewModel.incidentStateFlow.getValue().obstacleIsEnabled || this.$viewModel.incidentStateFlow.getValue().roadClosureIsEnabled || this.$viewModel.incidentStateFlow.getValue().otherIsEnabled;
        SettingsViewModel settingsViewModel = this.$callbacks;
        // The navigation callback wraps both the settings view model and the host controller. The
        // bitwise | runs both changedInstance calls so each records its value, and a change in
        // either one rebuilds the callback.
        boolean changedInstance2 = composer.changedInstance(settingsViewModel) | composer.changedInstance(this.$navHostController);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new NavigationOrQueryLambda(0, settingsViewModel, this.$navHostController);
            composer.updateRememberedValue(rememberedValue2);
        }
        // This BooleanCallback is built anew on each composition rather than remembered. The
        // sound-signal callback goes in as a three-argument function and the navigation callback
        // as a one-argument function.
        SettingsWarningsIncidents.SettingsWarningsIncidents(null, new BooleanCallback(this.$callbacks), (kotlin.jvm.functions.Function3) kFunction, this.$onNavigate, incidentWarningUIState, anyIncidentEnabled, false, (kotlin.jvm.functions.Function1) rememberedValue2, composer, 0, 65);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
