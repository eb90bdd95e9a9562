/*
 * Content wrapper for CustomRouteBottomSheet. Unless Compose allows it to skip, it passes the
 * composer, a 0 and the stored content to q0.b. It closes its trace section only when that call
 * returns true.
 */
package app.bottomsheet;

import androidx.compose.foundation.text.q0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class CustomRouteBottomSheetLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;

    public CustomRouteBottomSheetLambda(kotlin.jvm.functions.Function2 function2) {
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // Bits 0-1 equal to 2 mean nothing changed and no force is set. Only then may the body be
        // skipped.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-418158619, i, -1, "nl.talririx.fmx.composables.bottomsheet.CustomRouteBottomSheet.<anonymous> (CustomRouteBottomSheet.kt:84)");
        }
        // A true result is the only path that ends the trace section opened above.
        if (q0.b(composer, 0, this.content)) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
