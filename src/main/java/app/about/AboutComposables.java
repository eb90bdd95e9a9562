/*
 * Holds four shared composable lambda singletons, each wrapping a block under a fixed key with
 * tracking turned off. These keys match the trace keys the wrapped blocks report, as in the close
 * icon block and the preview item block.
 */
package app.about;

import androidx.compose.material.m6_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AboutComposables {
    public static final ComposableLambda topBarActionsLambda = ComposableLambdaKt.composableLambdaInstance(-1105622060, false, new m6_2(1));
    public static final ComposableLambda topBarCloseLambda = ComposableLambdaKt.composableLambdaInstance(-990805059, false, new AboutTopBarCloseIconLambda());
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(1511890471, false, new AboutTopBarLambda(0));
    public static final ComposableLambda previewItemLambda = ComposableLambdaKt.composableLambdaInstance(950127503, false, new AboutPreviewLambda(0));
}
