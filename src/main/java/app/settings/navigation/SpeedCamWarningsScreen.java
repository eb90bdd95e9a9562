/*
 * Composable navigation destination body for the speed camera warning settings. It collects
 * speedCamStateFlow from WarningsSettingsViewModel and remembers four callbacks bound to that view
 * model's setSoundSignal, onTogglePin, toggleSignalOnlyWhenTooFast and toggleWarningEnabled
 * methods. It also remembers a SignalScreenCallback and a PictureResultHandler that captures the
 * SettingsViewModel and NavHostController. The current SpeedCamWarningUIState, these callbacks,
 * onBack and loggingHandler are then passed to SettingsWarningsSpeedCam. Six remember reads happen
 * in a fixed order on every composition, so none may be made conditional or moved.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.solvotix.ui2.PictureResultHandler;
import app.main.ui.RouteOrTalveRaHandler;
import app.menu.compose.SettingsWarningsSpeedCamKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsViewModel;
import settings.warnings.WarningsSettingsViewModel;
import kotlin.reflect.KFunction;
import kotlin.Unit;

public final class SpeedCamWarningsScreen implements Function4 {
    public final WarningsSettingsViewModel viewModel;
    public final Function0 onBack;
    public final SettingsViewModel settingsViewModel;
    public final NavHostController navController;
    /**
     * This is handed to the screen as is on every composition. Unlike the callbacks, it is never
     * wrapped in remember.
     */
    public final RouteOrTalveRaHandler loggingHandler;

    public SpeedCamWarningsScreen(WarningsSettingsViewModel warningsSettingsViewModel, Function0 onBack, SettingsViewModel settingsViewModel, NavHostController navHostController, RouteOrTalveRaHandler routeOrTalveRaHandler) {
        this.viewModel = warningsSettingsViewModel;
        this.onBack = onBack;
        this.settingsViewModel = settingsViewModel;
        this.navController = navHostController;
        this.loggingHandler = routeOrTalveRaHandler;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        int intValue = IconHelper.unboxInt((Integer) changedObject, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1895505109, intValue, -1, "nl.talririx.fmx.composables.settings.navigation.warningsSpeedCamGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:945)");
        }
        WarningsSettingsViewModel warningsSettingsViewModel = this.viewModel;
        // collectAsState keeps collecting for as long as this body stays in composition,
        // regardless of lifecycle state. Reading its value further down makes this body recompose
        // on every new emission.
        State collectAsState = SnapshotStateKt.collectAsState(warningsSettingsViewModel.speedCamStateFlow, null, composer, 0, 1);
        boolean changedInstance = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // The arity of 3 and the JVM signature show that this callback takes a SignalScreens,
            // a boolean and an AlertSignalTypes, which is why it is later cast to Function3.
            rememberedValue = new AlertTypeToggleC(3, warningsSettingsViewModel, WarningsSettingsViewModel.class, "setSoundSignal", "setSoundSignal(Lnl/talririx/models/enums/SignalScreens;ZLnl/talririx/fmcore/models/enums/AlertSignalTypes;)V", 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Object composeLambdaWrapper = rememberedValue;
        boolean changedInstance2 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Like the two after it, this two-argument callback takes a SignalScreens and a
            // boolean, matching the Function2 casts below.
            rememberedValue2 = new RefreshOnToggle(2, warningsSettingsViewModel, WarningsSettingsViewModel.class, "onTogglePin", "onTogglePin(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        Object composeLambdaWrapper2 = rememberedValue2;
        boolean changedInstance3 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new SpeedCamsPreferenceSetter(2, warningsSettingsViewModel, WarningsSettingsViewModel.class, "toggleSignalOnlyWhenTooFast", "toggleSignalOnlyWhenTooFast(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(rememberedValue3);
        }
        Object composeLambdaWrapper3 = rememberedValue3;
        boolean changedInstance4 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new SignalScreenEnabledSetter(2, warningsSettingsViewModel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(rememberedValue4);
        }
        // The fourth wrapper is first viewed as a KFunction and then used as a Function2 like the
        // others; both views refer to the same remembered object.
        KFunction composeLambdaWrapper4 = (KFunction) rememberedValue4;
        // The state is read after all four remember steps. The value is a snapshot for this
        // composition; a later emission re-runs the whole body but rebuilds nothing that is
        // remembered unless the view model changed.
        WarningsSettingsViewModel.SpeedCamWarningUIState speedCamWarningUIState = (WarningsSettingsViewModel.SpeedCamWarningUIState) collectAsState.getValue();
        Function2 onToggleWarning = (Function2) composeLambdaWrapper4;
        Function2 onToggleSignalOnlyWhenTooFast = (Function2) composeLambdaWrapper3;
        Function2 onTogglePin = (Function2) composeLambdaWrapper2;
        Function3 onSetSoundSignal = (Function3) composeLambdaWrapper;
        boolean changedInstance5 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue5 = composer.rememberedValue();
        if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
            rememberedValue5 = new SignalScreenCallback(warningsSettingsViewModel);
            composer.updateRememberedValue(rememberedValue5);
        }
        Function2 signalScreenCallback = (Function2) rememberedValue5;
        // Both checks run because | does not short-circuit, so the slot order stays fixed. The
        // handler is rebuilt when either the SettingsViewModel or the NavHostController instance
        // differs.
        boolean changedInstance6 = composer.changedInstance(this.settingsViewModel) | composer.changedInstance(this.navController);
        SettingsViewModel settingsViewModel = this.settingsViewModel;
        NavHostController navHostController = this.navController;
        Object rememberedValue6 = composer.rememberedValue();
        if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
            rememberedValue6 = new PictureResultHandler(1, settingsViewModel, navHostController);
            composer.updateRememberedValue(rememberedValue6);
        }
        // Callbacks reach the screen in this order: warning toggle, only-when-too-fast toggle, pin
        // toggle, sound signal, signal screen callback, back, then the handler. Swapping any two
        // of the three Function2 arguments would still compile but would route a toggle to the
        // wrong view model method.
        SettingsWarningsSpeedCamKt.SettingsWarningsSpeedCam(null, onToggleWarning, onToggleSignalOnlyWhenTooFast, onTogglePin, onSetSoundSignal, signalScreenCallback, this.onBack, (Function1) rememberedValue6, this.loggingHandler, speedCamWarningUIState, false, composer, 0, 0, 1025);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
