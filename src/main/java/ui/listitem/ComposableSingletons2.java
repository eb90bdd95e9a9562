/*
 * Holds two shared composable lambdas built once when the class loads, each under a fixed integer
 * key and with tracking turned off, so every caller reuses the same instance.
 */
package ui.listitem;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import settings.compose.CurrentSpeedItemLambda;

public final class ComposableSingletons2 {

    public static final ComposableLambda currentSpeedItemContent = ComposableLambdaKt.composableLambdaInstance(1564076243, false, new CurrentSpeedItemLambda(1));
    public static final ComposableLambda emptyCheckableContent = ComposableLambdaKt.composableLambdaInstance(984301032, false, new CheckableItemSingletonContent());
}
