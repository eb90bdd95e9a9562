/*
 * Composes the navigation host for the dash onboarding activity. On the first composition it
 * creates and stores a nav controller, a coroutine scope tied to the composition, and four
 * transition callbacks, which later recompositions reuse. The graph-building lambda captures the
 * controller, the activity, the enabled flag and the scope, and is rebuilt only when one of them
 * changes. NavHost then starts at the congratulations destination with these transitions and that
 * graph.
 */
package features.dash.onboarding;

import bledevices.ui.NavTransitionCallback;
import bledevices.ui.SwitchingLambda1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.talririx.features.dash.onboarding.DashOnboardingActivity;

import kotlin.Unit;

public final class NavHostContent implements Function2<Composer, Integer, Unit> {
    public final DashOnboardingActivity this$0;
    public final boolean enabled;

    public NavHostContent(DashOnboardingActivity dashOnboardingActivity, boolean enabled) {
        this.this$0 = dashOnboardingActivity;
        this.enabled = enabled;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        int i = num.intValue();
        int i2 = DashOnboardingActivity.$stable;
        // Skips the whole host when the low two flag bits equal 2 and Compose allows it.
        if (composer2.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1759676513, i, -1, "nl.talririx.features.dash.onboarding.DashOnboardingActivity.onCreate.<anonymous>.<anonymous> (DashOnboardingActivity.kt:51)");
            }
            // No extra navigators are added; the controller is remembered, so the same instance
            // survives recomposition.
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer2, 0);
            Object scopeValue = composer2.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (scopeValue == companion.getEmpty()) {
                // The scope belongs to this composition and is cancelled when the content leaves
                // it, so work launched from the graph stops with the screen.
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer2);
                composer2.updateRememberedValue(scopeValue);
            }
            CoroutineScope rememberCoroutineScope = (CoroutineScope) scopeValue;
            DashOnboardingCongratulationsDestination graphBuilderAppMenuItem = DashOnboardingCongratulationsDestination.INSTANCE;
            // Enter, exit, pop-enter and pop-exit callbacks are each remembered in this fixed
            // order; slots are positional, so reordering them or making one conditional would hand
            // a callback to the wrong parameter.
            Object enterValue = composer2.rememberedValue();
            if (enterValue == companion.getEmpty()) {
                enterValue = new androidx.compose.foundation.gestures.DashOnboardingEnterTransition(4);
                composer2.updateRememberedValue(enterValue);
            }
            Function1 enterTransition = (Function1) enterValue;
            Object exitValue = composer2.rememberedValue();
            if (exitValue == companion.getEmpty()) {
                exitValue = new NavTransitionCallback(4);
                composer2.updateRememberedValue(exitValue);
            }
            Function1 exitTransition = (Function1) exitValue;
            Object popEnterValue = composer2.rememberedValue();
            if (popEnterValue == companion.getEmpty()) {
                popEnterValue = new settings.SettingsNavTransition();
                composer2.updateRememberedValue(popEnterValue);
            }
            Function1 popEnterTransition = (Function1) popEnterValue;
            Object popExitValue = composer2.rememberedValue();
            if (popExitValue == companion.getEmpty()) {
                popExitValue = new SwitchingLambda1(4);
                composer2.updateRememberedValue(popExitValue);
            }
            Function1 popExitTransition = (Function1) popExitValue;
            // Plain | is used instead of ||, so every changed check runs on each composition;
            // short-circuiting would skip some calls and shift the comparison values the composer
            // stores.
            boolean changedInstance = composer2.changedInstance(navController);
            DashOnboardingActivity dashOnboardingActivity = this.this$0;
            boolean changed = changedInstance | composer2.changedInstance(dashOnboardingActivity);
            boolean enabled = this.enabled;
            boolean invalid = changed | composer2.changed(enabled) | composer2.changedInstance(rememberCoroutineScope);
            Object value$iv = composer2.rememberedValue();
            // Example: if enabled flips from true to false, changed(enabled) returns true, so a
            // new NavHostGraphLambda replaces the remembered one.
            if (invalid || value$iv == companion.getEmpty()) {
                value$iv = new NavHostGraphLambda(navController, dashOnboardingActivity, enabled, rememberCoroutineScope);
                composer2.updateRememberedValue(value$iv);
            }
            // Positional arguments: controller, start destination, then the four remembered
            // transitions and the graph lambda; the nulls fill the remaining NavHost parameters.
            NavHostKt.NavHost(navController, graphBuilderAppMenuItem, null, null, null, null, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (Function1) value$iv, composer2, 920125488, 0, 1084);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
