/*
 * Renders SettingsWarningsWrongWay as navigation content. It collects two view-model flows into
 * Compose state and remembers three method references on the view model: approach toggle, self
 * toggle and test sound. These are passed with both current states, the actions callback and a
 * NoOpBooleanCallback. Reading the state values during composition subscribes this content, so an
 * emission from either flow recomposes it with fresh values.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import app.incident.screens.SettingsWarningsWrongWayKt;
import iconpaths.IconHelper;
import settings.warnings.WarningsSettingsViewModel;

public final class SignalSettingsScreen implements kotlin.jvm.functions.Function4 {
    /**
     * Source of both collected flows and receiver of every remembered method reference.
     */
    public final WarningsSettingsViewModel viewModel;
    public final androidx.navigation.NavController navController;
    /**
     * Handed unchanged to SettingsWarningsWrongWay as its fifth argument.
     */
    public final kotlin.jvm.functions.Function0 actions;

    public SignalSettingsScreen(androidx.navigation.NavController navController, kotlin.jvm.functions.Function0 actions, WarningsSettingsViewModel viewModel) {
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
            // Paired with traceEventEnd near the end; both sides share the isTraceInProgress
            // guard.
            ComposerKt.traceEventStart(-1454631139, changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:777)");
        }
        WarningsSettingsViewModel viewModel2 = viewModel;
        // Mask 1 leaves the coroutine context at its default; the state starts from the flow's
        // current value and updates on each emission.
        State signalUiState = SnapshotStateKt.collectAsState(viewModel2.settingsStateFlow, null, composer, 0, 1);
        // Collected separately from the settings flow, so each flow gets its own State and updates
        // independently.
        State wrongWayDriverState = SnapshotStateKt.collectAsState(viewModel2.wrongWayStateFlow, null, composer, 0, 1);
        // Each method reference is remembered and only recreated when the view model instance changes.
        boolean approachChanged = composer.changedInstance(viewModel2);
        // Remembered slots are matched by position, so these three blocks must run in the same
        // order on every composition. Reordering them would give each read another block's stored
        // object.
        Object onApproach = composer.rememberedValue();
        if (approachChanged || onApproach == Composer.Companion.getEmpty()) {
            // The arguments name the bound method and its JVM signature. The object is later cast
            // to Function2, so its class must implement that interface or composition throws
            // ClassCastException.
            WrongWayDriverAlert onApproachRef = new WrongWayDriverAlert(2, viewModel2, WarningsSettingsViewModel.class, "toggleSignalOnApproach", "toggleSignalOnApproach(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(onApproachRef);
            onApproach = onApproachRef;
        }
        Object onApproachToggle = onApproach;
        boolean selfChanged = composer.changedInstance(viewModel2);
        Object onSelf = composer.rememberedValue();
        if (selfChanged || onSelf == Composer.Companion.getEmpty()) {
            // Same pattern as the approach toggle but bound to toggleSignalOnSelf; it is also
            // passed on as Function2.
            onSelf = new WrongWayDriverAlertK(2, viewModel2, WarningsSettingsViewModel.class, "toggleSignalOnSelf", "toggleSignalOnSelf(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(onSelf);
        }
        Object onSelfToggle = onSelf;
        boolean testSoundChanged = composer.changedInstance(viewModel2);
        Object testSound = composer.rememberedValue();
        if (testSoundChanged || testSound == Composer.Companion.getEmpty()) {
            // Passed on as Function1, unlike the two toggles, which go through as Function2.
            SignalScreenDismissFunction testSoundRef = new SignalScreenDismissFunction(1, viewModel2, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            composer.updateRememberedValue(testSoundRef);
            testSound = testSoundRef;
        }
        kotlin.jvm.functions.Function1 testSound2 = (kotlin.jvm.functions.Function1) testSound;
        // Both values are read on every composition, so the composable always receives the latest
        // emission from each flow.
        WarningsSettingsViewModel.WarningsSettingsUIState warningToggle = (WarningsSettingsViewModel.WarningsSettingsUIState) signalUiState.getValue();
        WarningsSettingsViewModel.WrongWayWarningUIState uiState2 = (WarningsSettingsViewModel.WrongWayWarningUIState) wrongWayDriverState.getValue();
        // Mask 257 sets bits 0 and 8, so the leading null and the false in ninth position are
        // replaced by defaults. A new NoOpBooleanCallback is created on each composition instead
        // of being remembered.
        SettingsWarningsWrongWayKt.SettingsWarningsWrongWay(null, (kotlin.jvm.functions.Function2) onApproachToggle, (kotlin.jvm.functions.Function2) onSelfToggle, testSound2, this.actions, new ui.listitem.NoOpBooleanCallback(), uiState2, warningToggle, false, composer, 0, 257);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
