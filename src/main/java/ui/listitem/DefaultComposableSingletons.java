/*
 * Holds a single shared composable lambda, created once when the class loads, under a fixed key
 * with tracking turned off.
 */
package ui.listitem;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import settings.compose.AdvancedItemLambda;

public final class DefaultComposableSingletons {

    public static final ComposableLambda advancedItemContent = ComposableLambdaKt.composableLambdaInstance(1307592334, false, new AdvancedItemLambda(1));
}
