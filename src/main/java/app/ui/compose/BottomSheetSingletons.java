/*
 * Holds two shared composable lambdas created once at class load: the palette-coloured progress
 * indicator and the permission sheet preview, keyed by the same numbers their bodies trace.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BottomSheetSingletons {
    public static final ComposableLambda progressIndicator = ComposableLambdaKt.composableLambdaInstance(234707843, false, new BottomSheetLambda(0));
    public static final ComposableLambda permissionSheetPreview = ComposableLambdaKt.composableLambdaInstance(860270781, false, new PermissionSheetPreviewLambda());
}
