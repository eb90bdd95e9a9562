/*
 * Draws a BottomSheetKt.DefaultDragHandle with a transparent colour as a composable body. It wraps
 * the draw in optional trace events, and lets the Composer skip the work when nothing has changed.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import app.ui.compose.BottomSheetKt;

public final class HistoryBottomSheetPreview implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The low two bits of the change flags decide whether to run. For example, 2 gives 2 & 3 =
        // 2, so the body may be skipped; 0 gives 0, so it runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1051835479, intValue, -1, "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingHistoryBottomSheetKt.lambda$1051835479.<anonymous> (ParkingHistoryBottomSheet.kt:38)");
            }
            // The first argument is null and the colour is transparent; 48 and 1 are the change
            // and default flags passed through.
            BottomSheetKt.DefaultDragHandle(null, Color.Companion.getTransparent_0d7_KjU(), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the composition's group structure intact without redrawing the
            // handle.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
