/*
 * Composable navigation destination body for the traffic camera warning settings. It collects
 * trafficCamerasStateFlow and remembers three view model callbacks for toggleWarningEnabled,
 * setSoundSignal and playTestSound. It then wraps each in a fresh lambda that ignores the screen's
 * first argument and substitutes the screenType of the current BasicWarningUIState. The wrapped
 * callbacks, a NoOpBooleanCallback and the state go to WarningsContent with a plain Modifier.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import app.composables2.TrafficCameraWarningsScreen;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.warnings.WarningsSettingsViewModel;
import kotlin.reflect.KFunction;
import kotlin.Unit;

public final class WarningsToggleScreen implements Function4 {
    public final WarningsSettingsViewModel viewModel;
    public final androidx.navigation.NavController navController;

    public WarningsToggleScreen(WarningsSettingsViewModel warningsSettingsViewModel, androidx.navigation.NavController navController) {
        this.viewModel = warningsSettingsViewModel;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        int intValue = IconHelper.unboxInt((Integer) changedObject, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1077064652, intValue, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:851)");
        }
        WarningsSettingsViewModel warningsSettingsViewModel = this.viewModel;
        // Unlike the remembered callbacks, the state read below feeds per-composition lambdas, so
        // every emission recomposes this body and rebinds those lambdas to the latest screenType.
        State collectAsState = SnapshotStateKt.collectAsState(warningsSettingsViewModel.trafficCamerasStateFlow, null, composer, 0, 1);
        boolean changedInstance = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SignalScreenFlagRefB(2, warningsSettingsViewModel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Object composeLambdaWrapper = rememberedValue;
        boolean changedInstance2 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new SignalScreenTypesRefA(3, warningsSettingsViewModel, WarningsSettingsViewModel.class, "setSoundSignal", "setSoundSignal(Lnl/talririx/models/enums/SignalScreens;ZLnl/talririx/fmcore/models/enums/AlertSignalTypes;)V", 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        Object composeLambdaWrapper2 = rememberedValue2;
        // The state is read between the remember steps. The read position does not affect slot
        // order, because collectAsState has already claimed its slots above.
        WarningsSettingsViewModel.BasicWarningUIState basicWarningUIState = (WarningsSettingsViewModel.BasicWarningUIState) collectAsState.getValue();
        boolean changedInstance3 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            // This wrapper is built with arity 2 and cast to Function2, so it receives a
            // SignalScreens and a boolean; the wrapper lambda below always supplies true for that
            // boolean.
            rememberedValue3 = new SignalScreenDefaultRefB(2, warningsSettingsViewModel, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function2 onPlayTestSound = (Function2) rememberedValue3;
        // The outer lambdas are created on every pass rather than remembered, so each one captures
        // the basicWarningUIState of this composition. Their first argument is discarded. For
        // example, a toggle call of (anything, false) reaches toggleWarningEnabled with
        // (screenType, false). A test-sound call of (anything, signal) reaches the playTestSound
        // wrapper with (screenType, true), dropping signal.
        TrafficCameraWarningsScreen.WarningsContent(androidx.compose.ui.Modifier.Companion, (Function2) (speedCam, enabled) -> ((Function2) composeLambdaWrapper).invoke(basicWarningUIState.screenType, enabled), (Function3) (speedCam, enabled, signal) -> ((Function3) composeLambdaWrapper2).invoke(basicWarningUIState.screenType, enabled, signal), (Function2) (speedCam, signal) -> onPlayTestSound.invoke(basicWarningUIState.screenType, true), new ui.listitem.NoOpBooleanCallback(), basicWarningUIState, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
