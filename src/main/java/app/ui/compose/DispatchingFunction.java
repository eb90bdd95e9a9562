/*
 * Function2 whose kind picks one of three jobs. Kind 0 is a composable body that draws the rounded
 * close icon. Kind 1 forwards to SaversKt.t to save a clickable link annotation. Any other kind
 * builds a location from two Double values via Destination.createLocation.
 */
package app.ui.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.models.data.destinations.Destination;

public final class DispatchingFunction implements Function2 {
    public final int kind;

    public DispatchingFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // The body runs unless the low two bits of the changed flags equal 2, meaning
                // nothing changed. In that case skipToGroupEnd keeps the previous output instead.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(557935500, changed, -1, "nl.talririx.design_lib.composables.bottomsheet.ComposableSingletons$DefaultBottomSheetKt.lambda$557935500.<anonymous> (DefaultBottomSheet.kt:358)");
                    }
                    // The close icon gets an empty content description.
                    IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Rounded.INSTANCE), "", Modifier.Companion, 0L, composer, 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                return SaversKt.t((SaverScope) p1, (LinkAnnotation.Clickable) p2);
            default:
                // Both arguments must be boxed Doubles, or the casts throw ClassCastException.
                return Destination.createLocation((Double) p1, (Double) p2);
        }
    }
}
