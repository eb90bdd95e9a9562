/*
 * Holds two composable lambda singletons, created once when the class loads, each wrapping one
 * alert-screen lambda under its own key.
 */
package app.topcontent;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AppTopContentSingletons {
    /**
     * The key given here is the same one that lambda passes to traceEventStart.
     */
    public static final ComposableLambda lambda$783818356 = ComposableLambdaKt.composableLambdaInstance(783818356, false, new AppTopContentLambda1());

    public static final ComposableLambda lambda$197906264 = ComposableLambdaKt.composableLambdaInstance(197906264, false, new AppTopContentLambda2());
}
