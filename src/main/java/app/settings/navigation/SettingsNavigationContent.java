/*
 * Navigation destination body that casts its four arguments to the animated scope, the back-stack
 * entry, the composer and an Integer of flags, and emits no composables of its own.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import iconpaths.IconHelper;

import kotlin.Unit;

public final class SettingsNavigationContent implements kotlin.jvm.functions.Function4 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) p1;
        NavBackStackEntry it = (NavBackStackEntry) p2;
        Composer it2 = (Composer) p3;
        // checkedIntValue is given the boxed flags plus the scope and entry with their names; its
        // int result is used only as the trace event's flags.
        int it3 = IconHelper.checkedIntValue((Integer) p4, $this$composable, "$this$composable", it, "it");
        // Start and end are each guarded by isTraceInProgress, so nothing is recorded while
        // tracing is off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2046716709, it3, -1, "nl.talririx.fmx.composables.settings.navigation.ComposableSingletons$SettingsNavigationKt.lambda$-2046716709.<anonymous> (SettingsNavigation.kt:803)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
