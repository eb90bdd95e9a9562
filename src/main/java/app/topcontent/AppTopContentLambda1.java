/*
 * Composable lambda body that draws the alert screen with default arguments. It skips the work
 * when the composer says the group may be skipped.
 */
package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import norsavex.ui.NorsavexAlertScreenKt;

import kotlin.Unit;

public final class AppTopContentLambda1 implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // The body runs when the low two bits of changed are not 2. With changed = 2 the composer
        // may skip instead, and then skipToGroupEnd keeps the slot table aligned.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace start and end are emitted only while a composition trace is in progress, and
            // each start on this path is paired with the end below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(783818356, changed, -1, "nl.talririx.fmx.composables.apptop.ComposableSingletons$AppTopContentKt.lambda$783818356.<anonymous> (AppTopContent.kt:235)");
            }
            NorsavexAlertScreenKt.NorsavexAlertScreen(null, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
