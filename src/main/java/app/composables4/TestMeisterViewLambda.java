/*
 * Composable body that draws nothing. When it runs, it only opens and closes a trace section if
 * tracing is on; when the composer allows a skip, it jumps to its group end.
 */
package app.composables4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TestMeisterViewLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // A low-bits value of 2 in the mask means the call is unchanged and not forced, which is
        // the only case in which the body skips.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1725103055, intValue, -1, "nl.talririx.fmx.composables.testMeister.ComposableSingletons$TestMeisterViewKt.lambda$-1725103055.<anonymous> (TestMeisterView.kt:65)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
