/*
 * Supplies the content of the destination that shows the HopHopGas warning settings through
 * SettingsWarningsContent. It collects that warning's state from the view model and remembers two
 * callbacks built from the view model's toggleWarningEnabled and setSoundSignal signatures. It
 * passes them to the screen with onNavigate.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import app.composables2.SettingsWarningsScreenKt;
import settings.warnings.WarningsSettingsViewModel;
import iconpaths.IconHelper;

public final class WarningsToggleRoute implements kotlin.jvm.functions.Function4 {
    public final androidx.navigation.NavController $navController;
    public final kotlin.jvm.functions.Function0 $onNavigate;
    public final WarningsSettingsViewModel $viewModel;

    public WarningsToggleRoute(androidx.navigation.NavController navController, kotlin.jvm.functions.Function0 onNavigate, WarningsSettingsViewModel viewModel) {
        this.$viewModel = viewModel;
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
            ComposerKt.traceEventStart(-2046895700, changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:892)");
        }
        // Collecting getHopHopGasStateFlow subscribes this content, so the screen recomposes with
        // each new warning state.
        State collectAsState = SnapshotStateKt.collectAsState(this.$viewModel.getHopHopGasStateFlow(), null, composer, 0, 1);
        boolean changedInstance = composer.changedInstance(this.$viewModel);
        Object rememberedValue = composer.rememberedValue();
        // The toggle callback takes the first slot and is rebuilt only on first composition or
        // when a new view model instance is passed.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new WarningsSettingsSpeakerAdapterB(2, this.$viewModel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Object kFunction = rememberedValue;
        boolean changedInstance2 = composer.changedInstance(this.$viewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // The sound-signal callback takes the second slot under the same rule, and the two
            // remember blocks must keep this order across compositions.
            rememberedValue2 = new AlertTypeToggle(3, this.$viewModel, WarningsSettingsViewModel.class, "setSoundSignal", "setSoundSignal(Lnl/talririx/models/enums/SignalScreens;ZLnl/talririx/fmcore/models/enums/AlertSignalTypes;)V", 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        Object kFunction2 = rememberedValue2;
        // The collected value is read as a BasicWarningUIState once both callbacks are in place.
        WarningsSettingsViewModel.BasicWarningUIState hopHopGasWarningUIState = (WarningsSettingsViewModel.BasicWarningUIState) collectAsState.getValue();
        // The toggle goes in as a two-argument function and the sound setter as a three-argument
        // function. A fresh NoOpBooleanCallback fills the remaining callback parameter.
        SettingsWarningsScreenKt.SettingsWarningsContent(null, (kotlin.jvm.functions.Function2) kFunction, (kotlin.jvm.functions.Function3) kFunction2, this.$onNavigate, new ui.listitem.NoOpBooleanCallback(), hopHopGasWarningUIState, false, composer, 0, 65);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
