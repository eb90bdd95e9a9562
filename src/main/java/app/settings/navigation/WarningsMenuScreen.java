/*
 * Supplies a speed-check warnings destination's content: invoke remembers one two-argument
 * callback keyed on the captured WarningsSettingsViewModel. It passes that callback, the onBack
 * action, a fresh NoOpBooleanCallback and the view model itself to SettingsWarningsSpeedCheck.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.menu.compose.SettingsWarningsSpeedCheckKt;
import iconpaths.IconHelper;
import settings.warnings.WarningsSettingsViewModel;

public final class WarningsMenuScreen implements kotlin.jvm.functions.Function4 {
    public final androidx.navigation.NavController $navController;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final WarningsSettingsViewModel $warningsViewModel;

    public WarningsMenuScreen(androidx.navigation.NavController navController, kotlin.jvm.functions.Function0 function0, WarningsSettingsViewModel warningsSettingsViewModel) {
        this.$navController = navController;
        this.$onBack = function0;
        this.$warningsViewModel = warningsSettingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int i = IconHelper.unboxInt((Integer) obj4, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-205764416, i, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:577)");
        }
        WarningsSettingsViewModel warningsSettingsViewModel = this.$warningsViewModel;
        boolean changedInstance = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // The lambda ignores its second argument and plays the test sound for
            // SignalScreens.AVG_SPEED_CHECKS. Its first argument is cast to Boolean, so any other
            // type throws ClassCastException. Because it captures warningsSettingsViewModel, it is
            // rebuilt when that instance changes.
            rememberedValue = (kotlin.jvm.functions.Function2) (premium, signalType) -> { warningsSettingsViewModel.playTestSound(nl.talririx.models.enums.SignalScreens.AVG_SPEED_CHECKS, (Boolean) premium); return kotlin.Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue);
        }
        kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) rememberedValue;
        // The NoOpBooleanCallback is created on every composition rather than remembered, so each
        // recomposition passes a new instance. Mask 1 sets bit 0, so the leading null takes its
        // default.
        SettingsWarningsSpeedCheckKt.SettingsWarningsSpeedCheck(null, new ui.listitem.NoOpBooleanCallback(), this.$onBack, function2, warningsSettingsViewModel, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
