/*
 * Compose calls this composable body with a Composer and an int of change bits; it shows an alert
 * inside AnimatedVisibility. The alert is visible while the held State's value is non-null.
 * Entering and leaving use the transitions from SettingsTransitions. The inner content is a
 * remembered ContentStateLambda that gets the same State, so it reads the alert itself.
 */
package app.main.ui;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.launcher.factory.ToastManager;
import app.settings.alerts.SettingsTransitions;

import nl.talririx.fmx.activities.main.MainActivity;

public final class AnimatedVisibilityContent implements Function2 {
    public final State infoState;

    public AnimatedVisibilityContent(State state) {
        this.infoState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int intValue = ((Number)obj2).intValue();
        int i = MainActivity.TAG_NONE;
        // The body runs when an argument changed or the composer cannot skip. When the low two
        // bits equal 2 and skipping is allowed, skipToGroupEnd keeps the earlier output instead.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Trace start and end are emitted only while a composition trace is recording, and
            // they must stay paired around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1158213454, intValue, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpContentComposeView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1939)");
            }

            State state = this.infoState;
            // Reading state.getValue() here subscribes this scope to the State. A change from null
            // to an alert, or back, therefore recomposes it and starts the enter or exit
            // transition.
            AnimatedVisibilityKt.AnimatedVisibility(
                    (ToastManager.AlertState)state.getValue() != null,
                    null,
                    SettingsTransitions.enterTransition(),
                    SettingsTransitions.exitTransition(),
                    null,
                    (Function3)ComposableLambdaKt.rememberComposableLambda(1382195574, true, new ContentStateLambda(state), composer, 54),
                    composer,
                    196608,
                    18
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
