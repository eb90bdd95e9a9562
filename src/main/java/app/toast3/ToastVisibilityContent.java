/*
 * Animates a toast in and out based on visibleState, using the settings enter and exit
 * transitions. The content shows while the state holds any non-null value and hides when it is
 * null. The body runs only when the composer does not skip.
 */
package app.toast3;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ToastAlertContentLambda;
import androidx.compose.ui.Modifier;

import app.settings.alerts.SettingsTransitions;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ToastVisibilityContent implements Function2 {
    public final State visibleState;

    public ToastVisibilityContent( State visibleState ) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke( Object composerArg, Object changedArg ) {
        Composer composer = (Composer) composerArg;
        int changed = ( ( Number ) changedArg ).intValue();
        if ( composer.shouldExecute( ( changed & 3 ) != 2, changed & 1 ) ) {
            if ( ComposerKt.isTraceInProgress() ) {
                ComposerKt.traceEventStart( -1013183085, changed, -1, "nl.talririx.controllers.activities.pro.ProLoginActivity.setupToastView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProLoginActivity.kt:60)" );
            }
            // Reading the state during composition subscribes this scope, so a change to or from
            // null recomposes it.
            State state = this.visibleState;
            // The flag expression (6 >> 3) & 112 is 0, so the mask passed is just 196608. The
            // remembered lambda keeps one content instance across recompositions.
            AnimatedVisibilityKt.AnimatedVisibility( state.getValue() != null, (Modifier) null, SettingsTransitions.enterTransition(), SettingsTransitions.exitTransition(), (String) null, (Function3) ComposableLambdaKt.rememberComposableLambda( 1258318779, true, new ToastAlertContentLambda( state, 1 ), composer, 54 ), composer, ( ( 6 >> 3 ) & 112 ) | 196608, 18 );
            if ( ComposerKt.isTraceInProgress() ) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
