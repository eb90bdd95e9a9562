/*
 * Supplies the content of the maximum-speed warning settings destination. It collects two flows
 * from the warnings view model: the general settings state and the maximum-speed state. It
 * remembers three callbacks built from the view model's toggleWarningEnabled, setSoundSignal and
 * playTestSound signatures, plus a fourth that writes a status into the speed picker's UI state.
 * That status carries a refreshState call back to the warnings view model, which links the two
 * view models. Everything goes to SettingsWarningsMaximumSpeed with onNavigate and the nav
 * controller.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import app.bottomsheet.SpeedPickerBottomSheetViewModel;
import app.composables2.SettingsWarningsMaximumSpeedKt;
import settings.warnings.WarningsSettingsViewModel;
import iconpaths.IconHelper;

public final class WarningsScreenRoute implements kotlin.jvm.functions.Function4 {
    public final SpeedPickerBottomSheetViewModel $callbacks;
    public final kotlin.jvm.functions.Function0 $onNavigate;
    public final androidx.navigation.NavController $navController;
    public final WarningsSettingsViewModel $viewModel;

    public WarningsScreenRoute(WarningsSettingsViewModel viewModel, SpeedPickerBottomSheetViewModel callbacks, kotlin.jvm.functions.Function0 onNavigate, androidx.navigation.NavController navController) {
        this.$viewModel = viewModel;
        this.$callbacks = callbacks;
        this.$onNavigate = onNavigate;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1913191637, changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:862)");
        }
        // Both flows are collected before any remember block. Their values are read later, just
        // before the screen call, and that read still subscribes this content to both flows.
        State collectAsState = SnapshotStateKt.collectAsState(this.$viewModel.settingsStateFlow, null, composer, 0, 1);
        State collectAsState2 = SnapshotStateKt.collectAsState(this.$viewModel.maximumSpeedStateFlow, null, composer, 0, 1);
        boolean changedInstance = composer.changedInstance(this.$viewModel);
        Object rememberedValue = composer.rememberedValue();
        // Each of the three view-model callbacks has its own slot in this fixed order. Each is
        // rebuilt only on first composition or when a different view model instance is passed.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SignalScreenStateSetter(2, this.$viewModel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(rememberedValue);
        }
        // The toggle and sound-signal references are held as KFunction and cast to Function2 and
        // Function3 at the call, matching their two- and three-argument signatures.
        kotlin.reflect.KFunction kFunction = (kotlin.reflect.KFunction) rememberedValue;
        boolean changedInstance2 = composer.changedInstance(this.$viewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new SignalScreenTypeFunction(3, this.$viewModel, WarningsSettingsViewModel.class, "setSoundSignal", "setSoundSignal(Lnl/talririx/models/enums/SignalScreens;ZLnl/talririx/fmcore/models/enums/AlertSignalTypes;)V", 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        kotlin.reflect.KFunction kFunction2 = (kotlin.reflect.KFunction) rememberedValue2;
        boolean changedInstance3 = composer.changedInstance(this.$viewModel);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new SignalScreenDefaultRefB(2, this.$viewModel, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            composer.updateRememberedValue(rememberedValue3);
        }
        // The test-sound reference, by contrast, is cast straight to a two-argument function.
        kotlin.jvm.functions.Function2 playTestSound = (kotlin.jvm.functions.Function2) rememberedValue3;
        WarningsSettingsViewModel.WarningsSettingsUIState basicWarningUIState = (WarningsSettingsViewModel.WarningsSettingsUIState) collectAsState.getValue();
        WarningsSettingsViewModel.MaximumSpeedWarningUIState maximumSpeedWarningUIState = (WarningsSettingsViewModel.MaximumSpeedWarningUIState) collectAsState2.getValue();
        // The picker lambda captures both the picker view model and the warnings view model, so
        // both instances are checked. The bitwise | keeps both changedInstance calls running, so
        // each one records its value.
        boolean changedCallbacks = composer.changedInstance(this.$callbacks) | composer.changedInstance(this.$viewModel);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedCallbacks || rememberedValue4 == Composer.Companion.getEmpty()) {
            // Opens the speed picker sheet (its third state); when the sheet closes, the warnings'
            // state is read again, so the row shows the newly picked speed.
            rememberedValue4 = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                this.$callbacks.getUiState().setValue(new SpeedPickerBottomSheetViewModel.CustomRouteBottomSheetStatus(
                        SpeedPickerBottomSheetViewModel.CustomRouteBottomSheetState.CustomRouteSheetStateThree.INSTANCE,
                        () -> {
                            this.$viewModel.refreshState();
                            return kotlin.Unit.INSTANCE;
                        }));
                return kotlin.Unit.INSTANCE;
            };
            composer.updateRememberedValue(rememberedValue4);
        }
        // The picker lambda is passed as a no-argument function, and onNavigate and the nav
        // controller pass through unchanged. The two UI states arrive as the maximum-speed state
        // followed by the basic state.
        SettingsWarningsMaximumSpeedKt.SettingsWarningsMaximumSpeed(null, (kotlin.jvm.functions.Function2) kFunction, (kotlin.jvm.functions.Function3) kFunction2, playTestSound, (kotlin.jvm.functions.Function0) rememberedValue4, this.$onNavigate, this.$navController, maximumSpeedWarningUIState, basicWarningUIState, false, composer, 0, 513);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
