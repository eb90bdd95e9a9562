/*
 * Composable navigation destination body for the service vehicle warning settings. It collects
 * settingsStateFlow and serviceVehicleStateFlow from WarningsSettingsViewModel. It remembers three
 * callbacks bound to toggleWarningEnabled, setSoundSignal and playTestSound. It passes these, with
 * onBack, a new NoOpBooleanCallback and both current states, to SettingsWarningsServiceVehicle.
 * The remember reads happen in a fixed order on each composition.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import app.incident.screens.SettingsWarningsServiceVehicleKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.warnings.WarningsSettingsViewModel;
import kotlin.reflect.KFunction;
import kotlin.Unit;

public final class WarningsSoundScreen implements Function4 {
    public final WarningsSettingsViewModel viewModel;
    public final Function0 onBack;
    public final androidx.navigation.NavController navController;

    public WarningsSoundScreen(androidx.navigation.NavController navController, Function0 onBack, WarningsSettingsViewModel warningsSettingsViewModel) {
        this.viewModel = warningsSettingsViewModel;
        this.onBack = onBack;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        int intValue = IconHelper.unboxInt((Integer) changedObject, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1835616446, intValue, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:698)");
        }
        WarningsSettingsViewModel warningsSettingsViewModel = this.viewModel;
        // Both flows are collected before any remember call, so an emission on either one
        // recomposes this body and hands both current states to the screen.
        State collectAsState = SnapshotStateKt.collectAsState(warningsSettingsViewModel.settingsStateFlow, null, composer, 0, 1);
        State collectAsState2 = SnapshotStateKt.collectAsState(warningsSettingsViewModel.serviceVehicleStateFlow, null, composer, 0, 1);
        boolean changedInstance = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // This two-argument wrapper over toggleWarningEnabled takes a SignalScreens and a
            // boolean, and is cast to Function2 at the call.
            rememberedValue = new ScreenToggleAdapterB(2, warningsSettingsViewModel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Object composeLambdaWrapper = rememberedValue;
        boolean changedInstance2 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // This three-argument wrapper over setSoundSignal adds an AlertSignalTypes after the
            // SignalScreens and boolean, hence the Function3 cast.
            rememberedValue2 = new AlertTypeAdapter(3, warningsSettingsViewModel, WarningsSettingsViewModel.class, "setSoundSignal", "setSoundSignal(Lnl/talririx/models/enums/SignalScreens;ZLnl/talririx/fmcore/models/enums/AlertSignalTypes;)V", 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        Object composeLambdaWrapper2 = rememberedValue2;
        boolean changedInstance3 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            // This wrapper over playTestSound is handed to the screen as onPlayTestSound with the
            // type Function1.
            rememberedValue3 = new ScreenSignalAdapterC(1, warningsSettingsViewModel, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function1 onPlayTestSound = (Function1) rememberedValue3;
        // The values are read only after all remember steps. They are snapshots for this pass, and
        // the screen sees newer ones on the next recomposition.
        WarningsSettingsViewModel.WarningsSettingsUIState warningsSettingsUIState = (WarningsSettingsViewModel.WarningsSettingsUIState) collectAsState.getValue();
        WarningsSettingsViewModel.BasicWarningUIState basicWarningUIState = (WarningsSettingsViewModel.BasicWarningUIState) collectAsState2.getValue();
        // A new NoOpBooleanCallback is created on each pass because it is not remembered, while
        // the three view model callbacks keep their identity as long as the view model instance
        // stays the same. The service vehicle state comes before the settings state in this
        // argument list, the reverse of the order in which they were collected.
        SettingsWarningsServiceVehicleKt.SettingsWarningsServiceVehicle(null, (Function2) composeLambdaWrapper, (Function3) composeLambdaWrapper2, onPlayTestSound, this.onBack, new ui.listitem.NoOpBooleanCallback(), basicWarningUIState, warningsSettingsUIState, false, composer, 0, 257);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
