/*
 * Composable body that draws the bottom sheet's default drag handle in transparent color, or skips
 * when Compose allows.
 */
package paymentmethod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import app.ui.compose.BottomSheetKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PaymentMethodBottomSheetLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // (changed & 3) == 2 means the caller reports no changed inputs; e.g. changed = 2 lets
        // shouldExecute skip, while changed = 0, 1 or 3 runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1767759884, changed, -1, "nl.talririx.fmx.composables.parking.payment_method.ComposableSingletons$PaymentMethodManagementBottomSheetKt.lambda$-1767759884.<anonymous> (PaymentMethodManagementBottomSheet.kt:54)");
            }
            BottomSheetKt.DefaultDragHandle_iJQMabo(null, Color.Companion.getTransparent_0d7_KjU(), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps what the previous run emitted for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
