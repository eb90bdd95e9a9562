/*
 * Composable body that shows or hides a toast with AnimatedVisibility, driven by a State whose
 * value decides visibility. Enter and exit animations come from SettingsTransitions, and the shown
 * content is a remembered ToastVisibilityLambda that reads the same state, so both the visibility
 * and the content follow that one State.
 */
package app.solvotix.ui;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import nl.talririx.controllers.activities.solvotix.SolvotixActivity;

import app.settings.alerts.SettingsTransitions;

import kotlin.Unit;

public final class ToastVisibilityContent implements Function2 {
    public final State state;

    public ToastVisibilityContent(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int defaultIndex = SolvotixActivity.DEFAULT_INDEX;
        // When the low two bits of changed equal 2, false is passed and the composer may skip the
        // body, in which case skipToGroupEnd runs in its place.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-171495365, changed, -1, "nl.talririx.controllers.activities.solvotix.SolvotixActivity.setupToastView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SolvotixActivity.kt:67)");
            }

            // The toast is shown while the state holds a value.
            boolean visible = this.state.getValue() != null;
            EnterTransition enterTransition = SettingsTransitions.enterTransition();
            ExitTransition exitTransition = SettingsTransitions.exitTransition();
            // Remembering the lambda under a fixed key keeps the same content instance across
            // recompositions instead of building a new one on each pass.
            Function3 content = (Function3) ComposableLambdaKt.rememberComposableLambda(375253267, true, new ToastVisibilityLambda(this.state), composer, 54);

            AnimatedVisibilityKt.AnimatedVisibility(visible, null, enterTransition, exitTransition, null, content, composer, 196608, 18);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
