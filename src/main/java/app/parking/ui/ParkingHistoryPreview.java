/*
 * Composable lambda with no captured state that renders the empty state of the parking history
 * sheet, passing false as its flag.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParkingHistoryPreview implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int intValue = ((Integer) object2).intValue();
        // The composer decides from the incoming changed bits whether the body must run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(732111794, intValue, -1, "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingHistoryBottomSheetContentKt.lambda$732111794.<anonymous> (ParkingHistoryBottomSheetContent.kt:604)");
            }
            ParkingHistoryBottomSheetContentKt.parkingHistoryBottomSheetContentEmptyState(false, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body may be skipped, skipToGroupEnd keeps the content emitted earlier
            // instead of rendering it again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
