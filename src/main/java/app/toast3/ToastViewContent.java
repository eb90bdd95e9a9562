/*
 * Supplies the content of a toast hosted in a ComposeView. When the composer does not skip, it
 * wraps a remembered content lambda built around the view in FMXTheme, with trace events around it
 * while tracing is active.
 */
package app.toast3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import map.ComposeContentLambda;

import kotlin.jvm.functions.Function2;

import theme3.ThemeKt;

import kotlin.Unit;

public final class ToastViewContent implements Function2 {
    public final ComposeView view;

    public ToastViewContent( ComposeView view ) {
        this.view = view;
    }

    @Override
    public final Object invoke( Object composerArg, Object changedArg ) {
        Composer composer = (Composer) composerArg;
        int changed = ( ( Number ) changedArg ).intValue();
        // The first argument is false only when the low two bits of changed are exactly 2, which
        // lets the composer skip.
        if ( composer.shouldExecute( ( changed & 3 ) != 2, changed & 1 ) ) {
            if ( ComposerKt.isTraceInProgress() ) {
                ComposerKt.traceEventStart( 563164825, changed, -1, "nl.talririx.controllers.activities.pro.ProLoginActivity.setupToastView.<anonymous>.<anonymous> (ProLoginActivity.kt:55)" );
            }
            ThemeKt.FMXTheme( null, (Function2) ComposableLambdaKt.rememberComposableLambda( -174466477, true, new ComposeContentLambda( 1, this.view ), composer, 54 ), composer, 48, 1 );
            if ( ComposerKt.isTraceInProgress() ) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the content emitted last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
