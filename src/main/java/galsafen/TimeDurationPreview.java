/*
 * Previews the traffic-jam extra details with an actual time of 25 minutes and an optimal time of
 * 7 minutes, both built as Kotlin Duration values. It uses the same skip check and trace
 * bracketing as the other previews.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TimeDurationPreview implements Function2 {
    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-456875699, intValue, -1, "nl.talririx.fmx.composables.galsaFen.ComposableSingletons$ExtraReportDetailsViewsKt.lambda$-456875699.<anonymous> (ExtraReportDetailsViews.kt:538)");
            }
            Duration.Companion companion = Duration.Companion;
            DurationUnit durationUnit = DurationUnit.MINUTES;
            // toDuration gives a Duration, which Java sees as a raw long, so 25 and 7 minutes
            // reach trafficJamExtraDetails as plain long values.
            long actualTime = DurationKt.toDuration(25, durationUnit);
            long optimalTime = DurationKt.toDuration(7, durationUnit);
            // A null modifier and the trailing default mask are passed on together, so the view
            // decides its own modifier.
            ExtraReportDetailsViewsKt.trafficJamExtraDetails(null, actualTime, optimalTime, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
