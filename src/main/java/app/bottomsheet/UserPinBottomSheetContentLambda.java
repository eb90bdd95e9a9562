/*
 * Content wrapper for UserPinBottomSheet. When the body may not be skipped, it hands the composer,
 * a 0 and the stored content to q0.b, and a true result closes its trace section. Otherwise it
 * skips to the end of its group.
 */
package app.bottomsheet;

import androidx.compose.foundation.text.q0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class UserPinBottomSheetContentLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;

    public UserPinBottomSheetContentLambda(kotlin.jvm.functions.Function2 function2) {
        this.content = function2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The body runs unless bits 0-1 equal 2, meaning nothing changed and no force is set.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1617468241, intValue, -1, "nl.talririx.fmx.composables.bottomsheet.UserPinBottomSheet.<anonymous> (UserPinBottomSheet.kt:137)");
            }
            // The trace section opened above is ended only on a true result.
            if (q0.b(composer, 0, this.content)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
