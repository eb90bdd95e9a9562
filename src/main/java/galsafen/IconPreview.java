/*
 * Previews the default extra-details view with the value 11 and a null modifier. It uses the same
 * skip check and trace bracketing as the other preview lambdas, so the body runs only when the
 * runtime does not allow a skip.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class IconPreview implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low two bits of the changed mask equal 2, skipToGroupEnd keeps the earlier
        // output instead of calling the view again.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(210651061, intValue, -1, "nl.talririx.fmx.composables.galsaFen.ComposableSingletons$ExtraReportDetailsViewsKt.lambda$210651061.<anonymous> (ExtraReportDetailsViews.kt:554)");
            }
            ExtraReportDetailsViewsKt.defaultExtraDetails(11, null, composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
