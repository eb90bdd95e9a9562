/*
 * Renders EmergencyVehicleWarnings as navigation content. It collects the general settings flow
 * and the safety vehicles flow into state. It remembers three method references on the view model:
 * warning toggle, sound signal setter and test sound. These are passed with both current states,
 * the actions callback and a NoOpBooleanCallback. All remembered values are keyed on the
 * view-model instance, and the blocks' order must stay fixed because composer slots are
 * positional.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import app.incident.screens.EmergencyVehicleWarningsKt;
import iconpaths.IconHelper;
import settings.warnings.WarningsSettingsViewModel;

public final class WarningsSettingsScreen implements kotlin.jvm.functions.Function4 {
    /**
     * Source of both collected flows and receiver of every remembered method reference.
     */
    public final WarningsSettingsViewModel viewModel;
    public final androidx.navigation.NavController navController;
    /**
     * Passed unchanged to EmergencyVehicleWarnings as its fifth argument.
     */
    public final kotlin.jvm.functions.Function0 actions;

    public WarningsSettingsScreen(androidx.navigation.NavController navController, kotlin.jvm.functions.Function0 actions, WarningsSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        this.actions = actions;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, scope, "$this$composable", entry, "it");
        if (ComposerKt.isTraceInProgress()) {
            // The paired traceEventEnd runs after the composable call under the same
            // isTraceInProgress guard.
            ComposerKt.traceEventStart(-1158588354, changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:764)");
        }
        WarningsSettingsViewModel viewModel2 = viewModel;
        // Mask 1 leaves the coroutine context at its default; the state starts from the flow's
        // current value.
        State settingsState = SnapshotStateKt.collectAsState(viewModel2.settingsStateFlow, null, composer, 0, 1);
        // Collected into its own State, so emissions from this flow and the settings flow each
        // recompose this content independently.
        State safetyVehiclesState = SnapshotStateKt.collectAsState(viewModel2.safetyVehiclesStateFlow, null, composer, 0, 1);
        // Each method reference is remembered and only recreated when the view model instance changes.
        boolean toggleChanged = composer.changedInstance(viewModel2);
        Object toggleWarning = composer.rememberedValue();
        if (toggleChanged || toggleWarning == Composer.Companion.getEmpty()) {
            // Bound to toggleWarningEnabled; it is kept as Object until it is cast to Function2 at
            // the call.
            ScreenToggleSetterAlt toggleWarningRef = new ScreenToggleSetterAlt(2, viewModel2, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(toggleWarningRef);
            toggleWarning = toggleWarningRef;
        }
        Object warningToggle = toggleWarning;
        boolean soundChanged = composer.changedInstance(viewModel2);
        Object soundSignal = composer.rememberedValue();
        if (soundChanged || soundSignal == Composer.Companion.getEmpty()) {
            // An arity-3 reference to setSoundSignal, matching the Function3 cast at the call; a
            // class lacking that interface would throw there.
            soundSignal = new AlertTypeToggleB(3, viewModel2, WarningsSettingsViewModel.class, "setSoundSignal", "setSoundSignal(Lnl/talririx/models/enums/SignalScreens;ZLnl/talririx/fmcore/models/enums/AlertSignalTypes;)V", 0);
            composer.updateRememberedValue(soundSignal);
        }
        Object soundSignalSetter = soundSignal;
        boolean testSoundChanged = composer.changedInstance(viewModel2);
        Object testSound = composer.rememberedValue();
        if (testSoundChanged || testSound == Composer.Companion.getEmpty()) {
            // Bound to playTestSound and passed on as Function1, unlike the two setters above.
            ScreenDisableAction testSoundRef = new ScreenDisableAction(1, viewModel2, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            composer.updateRememberedValue(testSoundRef);
            testSound = testSoundRef;
        }
        kotlin.jvm.functions.Function1 testSound2 = (kotlin.jvm.functions.Function1) testSound;
        // Both values are read on every composition, so the composable always sees the latest
        // emission from each flow.
        WarningsSettingsViewModel.WarningsSettingsUIState uiState = (WarningsSettingsViewModel.WarningsSettingsUIState) settingsState.getValue();
        WarningsSettingsViewModel.BasicWarningUIState warningsSafetyVehiclesUIState = (WarningsSettingsViewModel.BasicWarningUIState) safetyVehiclesState.getValue();
        // Mask 257 sets bits 0 and 8, so the leading null and the false in ninth position are
        // replaced by defaults. The safety vehicles state precedes the general settings state in
        // the argument list.
        EmergencyVehicleWarningsKt.EmergencyVehicleWarnings(null, (kotlin.jvm.functions.Function2) warningToggle, (kotlin.jvm.functions.Function3) soundSignalSetter, testSound2, this.actions, new ui.listitem.NoOpBooleanCallback(), warningsSafetyVehiclesUIState, uiState, false, composer, 0, 257);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
