/*
 * Holds twelve shared composable lambdas, created once when the class loads and read by other
 * bodies; for example, the icon-button row uses defaultIconLambda and backIconLambda. Each wraps a
 * body object with composableLambdaInstance under a fixed key. The false argument marks the
 * instance as not tracked, so callers share one object instead of remembering their own.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    /**
     * Keys are fixed integers, and several equal the trace ids inside their bodies; for example,
     * dragHandleLambda uses the same id as BottomSheetPreviewLambda's trace.
     */
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-1808939858, false, new ModeSwitchMap(0));
    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(-228083537, false, new MiscComposableLambda(0));
    public static final ComposableLambda exitLambda = ComposableLambdaKt.composableLambdaInstance(-185661720, false, new SnackbarHostContent());
    public static final ComposableLambda parkingPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-731083734, false, new PreviewLambda(0));
    public static final ComposableLambda snackbarHostAltLambda = ComposableLambdaKt.composableLambdaInstance(591298532, false, new SnackbarHostContentAlt());
    public static final ComposableLambda dragHandleLambda = ComposableLambdaKt.composableLambdaInstance(-661143178, false, new BottomSheetPreviewLambda());
    /**
     * defaultIconLambda and backIconLambda are the icon contents of the two button branches in
     * BottomSheetSlotLambda kind 0.
     */
    public static final ComposableLambda defaultIconLambda = ComposableLambdaKt.composableLambdaInstance(557935500, false, new DispatchingFunction(0));
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(2086509603, false, new SaverOrIconLambda(0));
    public static final ComposableLambda defaultBottomSheetLambda = ComposableLambdaKt.composableLambdaInstance(157973758, false, new DefaultBottomSheetLambda());
    public static final ComposableLambda emptyPaddingLambda = ComposableLambdaKt.composableLambdaInstance(-604980604, false, new EmptyPaddingLambda());
    public static final ComposableLambda columnOrBoxTextLambda = ComposableLambdaKt.composableLambdaInstance(-1257746276, false, new ColumnOrBoxTextLambda(0));
    public static final ComposableLambda paddingSwitchLambda = ComposableLambdaKt.composableLambdaInstance(860472278, false, new PaddingSwitchLambda(0));
}
