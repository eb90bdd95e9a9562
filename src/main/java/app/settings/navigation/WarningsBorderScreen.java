/*
 * Supplies the border warnings destination's content. invoke collects briviNoStateFlow from the
 * captured WarningsSettingsViewModel and remembers three wrappers around that view model's
 * toggleWarningEnabled, setSoundSignal and playTestSound methods, plus a fourth callback built
 * from the SettingsViewModel and NavHostController. These, the onBack action, the DotCallback and
 * the current BasicWarningUIState go to SettingsWarningsBorder, and each new state value
 * recomposes this lambda.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.composables2.SettingsWarningsBorderKt;
import nl.talririx.features.bledevices.models.data.dot.DotCallback;
import settings.SettingsViewModel;
import iconpaths.IconHelper;
import settings.warnings.WarningsSettingsViewModel;

public final class WarningsBorderScreen implements kotlin.jvm.functions.Function4 {
    public final SettingsViewModel $bleManager;
    public final WarningsSettingsViewModel $warningsViewModel;
    /**
     * Passed through unchanged to SettingsWarningsBorder.
     */
    public final DotCallback $dotDevice;
    public final kotlin.jvm.functions.Function0 $onBack;

    /**
     * Unlike the other captured fields this one has no $ prefix; it both keys and feeds the
     * NavigationOrQueryLambda.
     */
    public final NavHostController navController;

    /**
     * The parameter order differs from the field declaration order; callers pass the warnings view
     * model first and the DotCallback last.
     */
    public WarningsBorderScreen(WarningsSettingsViewModel warningsSettingsViewModel, kotlin.jvm.functions.Function0 function0, SettingsViewModel bleManager, NavHostController navController, DotCallback dotCallback) {
        this.$warningsViewModel = warningsSettingsViewModel;
        this.$onBack = function0;
        this.$bleManager = bleManager;
        this.navController = navController;
        this.$dotDevice = dotCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int i = IconHelper.unboxInt((Integer) obj4, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-626515990, i, -1, "nl.talririx.fmx.composables.settings.navigation.warningsBorderGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:988)");
        }
        WarningsSettingsViewModel warningsSettingsViewModel = this.$warningsViewModel;
        // Reading this State further down subscribes the composable to each new value of
        // briviNoStateFlow.
        State state = SnapshotStateKt.collectAsState(warningsSettingsViewModel.briviNoStateFlow, null, composer, 0, 1);
        boolean changedInstance = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // Built from the view model and the name and signature of
            // toggleWarningEnabled(SignalScreens, boolean), then used as a two-argument function.
            SignalScreenStateSetter toggleWarningEnabledRef = new SignalScreenStateSetter(2, warningsSettingsViewModel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(toggleWarningEnabledRef);
            rememberedValue = toggleWarningEnabledRef;
        }
        // The double cast fails with ClassCastException unless the remembered object is both a
        // KFunction and a Function2, so a slot mix-up from reordered remember calls would surface
        // here.
        kotlin.jvm.functions.Function2 composeLambdaWrapper = (kotlin.jvm.functions.Function2) (kotlin.reflect.KFunction) rememberedValue;
        boolean changedInstance2 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Wraps setSoundSignal(SignalScreens, boolean, AlertSignalTypes), used as a
            // three-argument function.
            SignalScreenTypeFunction setSoundSignalRef = new SignalScreenTypeFunction(3, warningsSettingsViewModel, WarningsSettingsViewModel.class, "setSoundSignal", "setSoundSignal(Lnl/talririx/models/enums/SignalScreens;ZLnl/talririx/fmcore/models/enums/AlertSignalTypes;)V", 0);
            composer.updateRememberedValue(setSoundSignalRef);
            rememberedValue2 = setSoundSignalRef;
        }
        kotlin.jvm.functions.Function3 composeLambdaWrapper2 = (kotlin.jvm.functions.Function3) (kotlin.reflect.KFunction) rememberedValue2;
        boolean changedInstance3 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new SignalScreenHideFunction(1, warningsSettingsViewModel, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            composer.updateRememberedValue(rememberedValue3);
        }
        kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue3;
        SettingsViewModel settingsViewModel = this.$bleManager;
        boolean changedInstance4 = composer.changedInstance(settingsViewModel);
        NavHostController navHostController = this.navController;
        // Using | instead of || runs both changedInstance calls each time, keeping slot order
        // fixed; the callback is rebuilt when either instance changes.
        boolean changed = changedInstance4 | composer.changedInstance(navHostController);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new NavigationOrQueryLambda(0, settingsViewModel, navHostController);
            composer.updateRememberedValue(rememberedValue4);
        }
        kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) rememberedValue4;
        WarningsSettingsViewModel.BasicWarningUIState value = (WarningsSettingsViewModel.BasicWarningUIState) state.getValue();
        // Mask 129 is 128 + 1, setting bits 0 and 7, so the leading null and the false in the
        // eighth position both take their defaults; changing that false alone has no effect while
        // bit 7 stays set.
        SettingsWarningsBorderKt.SettingsWarningsBorder(null, composeLambdaWrapper, composeLambdaWrapper2, function1, this.$onBack, function12, this.$dotDevice, false, value, composer, 0, 129);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
