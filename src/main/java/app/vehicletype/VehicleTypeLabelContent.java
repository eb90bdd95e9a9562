/*
 * Composable slot that animates a text label in and out, showing VehicleTypeDetails content for
 * the label only on a selected row. SelectVehicleTypeItem builds it with the item's title as the
 * label.
 */
package app.vehicletype;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class VehicleTypeLabelContent implements Function2 {
    public final boolean selected;
    public final String label;

    public VehicleTypeLabelContent(boolean selected, String label) {
        this.selected = selected;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits of changed equal 2, the composer may skip, and skipToGroupEnd runs
        // in place of the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-870280529, changed, -1, "nl.talririx.design_lib.composables.vehicleype.SelectVehicleTypeItem.<anonymous> (SelectVehicleTypeItem.kt:30)");
            }

            String label = this.label;
            // The label is only shown for the selected item.
            boolean visible = this.selected && label != null;
            // The content is built on each run from the current label, including when visible is
            // false.
            Function3 content = new VehicleTypeDetails(label).getContent();

            AnimatedVisibilityKt.AnimatedVisibility(visible, null, null, null, null, content, composer, 196608, 30);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
