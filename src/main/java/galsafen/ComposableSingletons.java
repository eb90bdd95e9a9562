/*
 * Holds ten shared composable lambdas. Each is built once when the class is first loaded and
 * reused by every caller, so composition always receives the same instance. Each wraps its block
 * under a fixed integer key, with tracking turned off because the static final block never
 * changes.
 */
package galsafen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.composables2.ComposableSingletonLambda;
import app.composables2.ReportDetailsLambda;
import app.composables2.ReportDetailsPreviewLambda;
import app.composables2.ReportItemComposable;
import app.sheet.BottomSheetLambda;

public final class ComposableSingletons {

    /**
     * The integer is the key the lambda's group is composed under. Every field here uses a
     * different one.
     */
    public static final ComposableLambda reportItemComposableLambda = ComposableLambdaKt.composableLambdaInstance(-1356456500, false, new ReportItemComposable(1));

    public static final ComposableLambda extraReportDetailsPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-42547782, false, new ExtraReportDetailsPreview());

    public static final ComposableLambda reportDetailsLambda = ComposableLambdaKt.composableLambdaInstance(438598530, false, new ReportDetailsLambda(1));

    public static final ComposableLambda timeDurationPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-456875699, false, new TimeDurationPreview());

    public static final ComposableLambda reportDetailsPreviewLambda = ComposableLambdaKt.composableLambdaInstance(767806868, false, new ReportDetailsPreviewLambda(1));

    public static final ComposableLambda iconPreviewLambda = ComposableLambdaKt.composableLambdaInstance(210651061, false, new IconPreview());

    public static final ComposableLambda bottomSheetLambda = ComposableLambdaKt.composableLambdaInstance(-1261135965, false, new BottomSheetLambda(1));

    public static final ComposableLambda weightControlPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-960222146, false, new WeightControlPreviewContent());

    public static final ComposableLambda composableSingletonLambda = ComposableLambdaKt.composableLambdaInstance(533576039, false, new ComposableSingletonLambda(1));

    /**
     * This key matches the one ReportDetailsColumnLambda passes to traceEventStart, so its trace
     * events line up with this lambda.
     */
    public static final ComposableLambda reportDetailsColumnLambda = ComposableLambdaKt.composableLambdaInstance(-1617257405, false, new ReportDetailsColumnLambda());
}
