/*
 * Composable that passes the activity's launch intent, the navigation back stack and the context
 * to a DeepLinkLaunchedEffect coroutine run through LaunchedEffect. All three values are read from
 * composition locals. The coroutine body is remembered across recompositions, and the restart
 * scope re-enters this function through DeepLinkHandlerLambda when Compose recomposes it.
 */
package app.components2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation3.runtime.NavBackStack;

import kotlin.jvm.functions.Function2;

import navigation.NavBackStackLocals;

public final class DeepLinkBackStackHandlerKt {
    @Composable
    public static final void DeepLinkBackStackHandler(Composer composer, int i) {
        Composer restartComposer = composer.startRestartGroup(-1166852488);
        // i carries the caller's change flags; when it is zero the composer may skip the body, and
        // the else branch keeps the earlier output.
        if (restartComposer.shouldExecute(i != 0, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1166852488, i, -1, "nl.talririx.app.presentation.components.DeepLinkBackStackHandler (DeepLinkBackStackHandler.kt:27)");
            }
            Activity activity = (Activity) restartComposer.consume(LocalActivityKt.getLocalActivity());
            Intent intent = activity != null ? activity.getIntent() : null;
            NavBackStack navBackStack = (NavBackStack) restartComposer.consume(NavBackStackLocals.LocalNavBackStack);
            Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Non-short-circuit | makes every changedInstance call run, since each one also stores
            // its value for the next comparison.
            boolean changed = restartComposer.changedInstance(intent) | restartComposer.changedInstance(navBackStack)
                    | restartComposer.changedInstance(context);
            Object rememberedValue = restartComposer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DeepLinkLaunchedEffect(intent, navBackStack, context, null);
                restartComposer.updateRememberedValue(rememberedValue);
            }
            // Keyed on the intent only, so a new remembered body built after a back stack or
            // context change is not relaunched until the intent itself changes.
            EffectsKt.LaunchedEffect(intent, (Function2) rememberedValue, restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new DeepLinkHandlerLambda(i));
        }
    }
}
