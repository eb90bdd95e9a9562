/*
 * Renders RailwayCrossingWarnings as navigation content. It collects one view-model flow into
 * state and remembers four method references on the view model: warning toggle, sound signal
 * setter, test sound and pin toggle. These are passed with the current state and the actions
 * callback to the composable. The remember blocks share the composer's positional slots, so their
 * order is part of the contract between compositions.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import app.incident.screens.RailwayCrossingWarningsKt;
import iconpaths.IconHelper;
import settings.warnings.WarningsSettingsViewModel;

public final class WarningPinSettingsScreen implements kotlin.jvm.functions.Function4 {
    /**
     * Receiver of all four remembered references and source of the collected railway crossing
     * flow.
     */
    public final WarningsSettingsViewModel viewModel;
    public final androidx.navigation.NavController navController;
    /**
     * Passed unchanged to RailwayCrossingWarnings as its sixth argument.
     */
    public final kotlin.jvm.functions.Function0 actions;

    public WarningPinSettingsScreen(androidx.navigation.NavController navController, kotlin.jvm.functions.Function0 actions, WarningsSettingsViewModel viewModel) {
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
            // The matching traceEventEnd runs after the composable call under the same guard.
            ComposerKt.traceEventStart(-1750673924, changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:790)");
        }
        WarningsSettingsViewModel viewModel2 = viewModel;
        // Mask 1 leaves the coroutine context at its default; the state starts from the flow's
        // current value.
        State railwayCrossingState = SnapshotStateKt.collectAsState(viewModel2.railwayCrossingStateFlow, null, composer, 0, 1);
        // Each method reference is remembered and only recreated when the view model instance changes.
        boolean toggleChanged = composer.changedInstance(viewModel2);
        Object toggleWarning = composer.rememberedValue();
        if (toggleChanged || toggleWarning == Composer.Companion.getEmpty()) {
            // Bound to toggleWarningEnabled; it is read back below as a KFunction and finally
            // passed on as Function2.
            SignalScreenVisibilitySetter toggleWarningRef = new SignalScreenVisibilitySetter(2, viewModel2, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(toggleWarningRef);
            toggleWarning = toggleWarningRef;
        }
        // The remembered object must implement both KFunction, for this cast, and Function2, for
        // the cast at the call; a mismatch throws ClassCastException during composition.
        kotlin.reflect.KFunction warningToggle = (kotlin.reflect.KFunction) toggleWarning;
        boolean soundChanged = composer.changedInstance(viewModel2);
        Object soundSignal = composer.rememberedValue();
        if (soundChanged || soundSignal == Composer.Companion.getEmpty()) {
            // Three parameters, matching the screen, flag and AlertSignalTypes in its signature
            // and the Function3 cast at the call.
            SignalScreenTypeFunction soundSignalRef = new SignalScreenTypeFunction(3, viewModel2, WarningsSettingsViewModel.class, "setSoundSignal", "setSoundSignal(Lnl/talririx/models/enums/SignalScreens;ZLnl/talririx/fmcore/models/enums/AlertSignalTypes;)V", 0);
            composer.updateRememberedValue(soundSignalRef);
            soundSignal = soundSignalRef;
        }
        kotlin.reflect.KFunction soundSignalSetter = (kotlin.reflect.KFunction) soundSignal;
        boolean testSoundChanged = composer.changedInstance(viewModel2);
        Object testSound = composer.rememberedValue();
        if (testSoundChanged || testSound == Composer.Companion.getEmpty()) {
            // Stored straight into the slot without a typed local, then cast to Function1 on the
            // next line.
            testSound = new SignalScreenLockFunction(1, viewModel2, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            composer.updateRememberedValue(testSound);
        }
        kotlin.jvm.functions.Function1 testSound2 = (kotlin.jvm.functions.Function1) testSound;
        boolean pinChanged = composer.changedInstance(viewModel2);
        Object pin = composer.rememberedValue();
        if (pinChanged || pin == Composer.Companion.getEmpty()) {
            // Bound to onTogglePin; it reaches the composable as its third argument, between the
            // warning toggle and the sound signal setter.
            SignalScreenRefreshFunction pinRef = new SignalScreenRefreshFunction(2, viewModel2, WarningsSettingsViewModel.class, "onTogglePin", "onTogglePin(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(pinRef);
            pin = pinRef;
        }
        kotlin.reflect.KFunction pinToggle = (kotlin.reflect.KFunction) pin;
        // This value is read after every remember block, and each emission of the railway crossing
        // flow recomposes this content with the new value.
        WarningsSettingsViewModel.BasicWarningUIState uiState = (WarningsSettingsViewModel.BasicWarningUIState) railwayCrossingState.getValue();
        // Mask 1 sets only bit 0, so the null first argument takes its default, while the false in
        // ninth position is passed as given.
        RailwayCrossingWarningsKt.RailwayCrossingWarnings(null, (kotlin.jvm.functions.Function2) warningToggle, (kotlin.jvm.functions.Function2) pinToggle, (kotlin.jvm.functions.Function3) soundSignalSetter, testSound2, this.actions, new ui.listitem.NoOpBooleanCallback(), uiState, false, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
