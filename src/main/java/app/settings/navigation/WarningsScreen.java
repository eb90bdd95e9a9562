/*
 * Supplies the bumpy-road warnings destination's content. invoke collects bumpyRoadStateFlow from
 * the captured WarningsSettingsViewModel and remembers four wrappers, each keyed on that view
 * model, around its toggleWarningEnabled, setSoundSignal, playTestSound and onTogglePin methods.
 * It passes them with a new NoOpBooleanCallback and the current BasicWarningUIState to
 * SettingsWarningsBumpyRoad. Each new state value recomposes the lambda while the remembered
 * wrappers are reused.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import app.incident.screens.BumpyRoadWarningsKt;
import iconpaths.IconHelper;
import settings.warnings.WarningsSettingsViewModel;

public final class WarningsScreen implements kotlin.jvm.functions.Function4 {
    public final androidx.navigation.NavController $navController;
    /**
     * Source of bumpyRoadStateFlow and the key for every remembered wrapper.
     */
    public final WarningsSettingsViewModel $warningsViewModel;

    public WarningsScreen(WarningsSettingsViewModel warningsSettingsViewModel, androidx.navigation.NavController navController) {
        this.$warningsViewModel = warningsSettingsViewModel;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int i = IconHelper.unboxInt((Integer) obj4, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-862545569, i, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:751)");
        }
        WarningsSettingsViewModel warningsSettingsViewModel = this.$warningsViewModel;
        // Reading this State below subscribes the composable to later values of
        // bumpyRoadStateFlow.
        State state = SnapshotStateKt.collectAsState(warningsSettingsViewModel.bumpyRoadStateFlow, null, composer, 0, 1);
        // Four remember slots are consumed in this fixed order on each pass; moving or
        // conditionally skipping one would hand a wrapper of the wrong type to a later cast.
        boolean changedInstance = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // Wraps toggleWarningEnabled(SignalScreens, boolean); it is held as Object and cast to
            // Function2 at the call site.
            SignalScreenFlagRefD signalScreenFlagRefD = new SignalScreenFlagRefD(2, warningsSettingsViewModel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(signalScreenFlagRefD);
            rememberedValue = signalScreenFlagRefD;
        }
        Object function2 = rememberedValue;
        boolean changedInstance2 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Wraps setSoundSignal(SignalScreens, boolean, AlertSignalTypes) and is cast to
            // Function3 at the call.
            WarningsSettingsAlertToggle warningsSettingsAlertToggle = new WarningsSettingsAlertToggle(3, warningsSettingsViewModel, WarningsSettingsViewModel.class, "setSoundSignal", "setSoundSignal(Lnl/talririx/models/enums/SignalScreens;ZLnl/talririx/fmcore/models/enums/AlertSignalTypes;)V", 0);
            composer.updateRememberedValue(warningsSettingsAlertToggle);
            rememberedValue2 = warningsSettingsAlertToggle;
        }
        Object function3 = rememberedValue2;
        boolean changedInstance3 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new WarningsSettingsDismissAdapter(1, warningsSettingsViewModel, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            composer.updateRememberedValue(rememberedValue3);
        }
        kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue3;
        boolean changedInstance4 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            // Wraps onTogglePin(SignalScreens, boolean); like the others it is recreated only on a
            // new view model instance or on first composition.
            WarningsSettingsRefreshAdapterB warningsSettingsRefreshAdapterB = new WarningsSettingsRefreshAdapterB(2, warningsSettingsViewModel, WarningsSettingsViewModel.class, "onTogglePin", "onTogglePin(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(warningsSettingsRefreshAdapterB);
            rememberedValue4 = warningsSettingsRefreshAdapterB;
        }
        Object togglePin = rememberedValue4;
        // Read after every remember block, so state updates never change which wrappers are
        // reused.
        WarningsSettingsViewModel.BasicWarningUIState value = (WarningsSettingsViewModel.BasicWarningUIState) state.getValue();
        // The call order differs from the remember order: the pin toggle comes third and
        // playTestSound fourth, followed by a NoOpBooleanCallback created anew on each
        // composition. Mask 1 sets bit 0, so only the leading null takes its default.
        BumpyRoadWarningsKt.SettingsWarningsBumpyRoad(null, (kotlin.jvm.functions.Function2) function2, (kotlin.jvm.functions.Function3) function3, (kotlin.jvm.functions.Function2) togglePin, function1, new ui.listitem.NoOpBooleanCallback(), value, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
