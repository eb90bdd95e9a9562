/*
 * Keeps one shared, untracked composable lambda, created once with a fixed key, that wraps a
 * ComposableContentLambda of kind 0.
 */
package reportslist.filter;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ContentLambdaHolder {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(1780549014, false, new ComposableContentLambda(0));
}
