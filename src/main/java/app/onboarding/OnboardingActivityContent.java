/*
 * Supplies the root composable content of the onboarding activity. Each time the body runs, it
 * remembers a NavHostController and passes it to the activity. It collects the view model's step
 * flow and the activity's loading flow as lifecycle-aware State. It then renders FMXTheme around
 * an OnboardingScreenLambda that receives the activity, context, controller and both states. When
 * the composer allows skipping and nothing changed, the whole group is skipped instead.
 */
package app.onboarding;

import android.content.Context;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import nl.talririx.features.onboarding.composables.OnboardingActivity;

import theme3.ThemeKt;

public final class OnboardingActivityContent implements Function2 {
    public final OnboardingActivity activity;

    public OnboardingActivityContent(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        int stable = OnboardingActivity.$stable;
        // The first argument is true unless changed & 3 equals 2; for example changed = 6 gives 2,
        // so shouldExecute may skip the body, while changed = 0 or 1 forces it to run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-217174095, changed, -1, "nl.talririx.features.onboarding.composables.OnboardingActivity.onCreate.<anonymous> (OnboardingActivity.kt:91)");
            }
            // rememberNavController returns the same controller across recompositions, so the
            // activity is handed the same instance each time.
            NavHostController rememberNavController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            OnboardingActivity onboardingActivity = this.activity;
            // Runs on every execution of this body, so the activity always holds the controller
            // that the current composition uses.
            onboardingActivity.setNavController(rememberNavController);
            // The mask 7 (binary 111) leaves the lifecycle owner, minimum active state and
            // coroutine context at their defaults.
            State stepState = FlowExtKt.collectAsStateWithLifecycle(onboardingActivity.getOnboardingViewModel().getStep(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((StateFlow) onboardingActivity.getLoadingState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            // A new MutableStateFlow is built from the current system dark-theme value on each
            // execution and passed to the theme.
            ThemeKt.FMXTheme(StateFlowKt.MutableStateFlow(DarkThemeKt.isSystemInDarkTheme(composer, 0)), (Function2) ComposableLambdaKt.rememberComposableLambda(-625820693, true, new OnboardingScreenLambda(onboardingActivity, context, rememberNavController, stepState, collectAsStateWithLifecycle), composer, 54), composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
