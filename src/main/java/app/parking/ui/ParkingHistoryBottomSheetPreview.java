/*
 * Renders ParkingHistoryBottomSheetContentEmptyState with true as a fixed argument. It skips the
 * group when Compose reports unchanged input and allows skipping.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParkingHistoryBottomSheetPreview implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // Bits 0 and 1 of i feed the changed-input test, and a value of 2 in them means nothing
        // changed.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The tracing hooks run only while a trace is active.
                ComposerKt.traceEventStart(-807388140, i, -1, "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingHistoryBottomSheetContentKt.lambda$-807388140.<anonymous> (ParkingHistoryBottomSheetContent.kt:612)");
            }
            ParkingHistoryBottomSheetContentKt.ParkingHistoryBottomSheetContentEmptyState(true, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
