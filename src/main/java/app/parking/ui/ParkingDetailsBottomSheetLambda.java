/*
 * Composable body that draws the additional content item of the parking details bottom sheet with
 * a null first argument. When the composer reports that nothing needs to run, it skips to the
 * group end instead.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParkingDetailsBottomSheetLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first argument is true unless the low two bits of the mask equal 2. For example, a
        // mask of 3 passes true and the body runs, while a mask of 2 passes false and the composer
        // may skip.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The trace start and the trace end are guarded by the same check, so they stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-151903647, intValue, -1, "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingDetailsBottomSheetKt.lambda$-151903647.<anonymous> (ParkingDetailsBottomSheet.kt:634)");
            }
            ParkingDetailsBottomSheetKt.additionalContentItem(null, composer, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
