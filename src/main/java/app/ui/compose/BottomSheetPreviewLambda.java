/*
 * Draws the bottom sheet's default drag handle with all of its own arguments left to defaults.
 * invoke skips when the composer allows, otherwise it calls DefaultDragHandle between optional
 * trace markers; it holds no state, so one shared instance can serve every call.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetPreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-661143178, intValue, -1, "nl.talririx.design_lib.composables.bottomsheet.ComposableSingletons$DefaultBottomSheetKt.lambda$-661143178.<anonymous> (DefaultBottomSheet.kt:403)");
            }
            // The default mask 3 (binary 11) marks both parameters as defaulted, so the null and
            // 0L given here are replaced by the handle's own defaults.
            BottomSheetKt.DefaultDragHandle(null, 0L, composer, 0, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
