/*
 * Holds three composable lambdas built once when the class loads, so every use shares the same
 * instance instead of allocating a new one per composition.
 */
package app.onboarding.propurchase;

import androidx.compose.foundation.lazy.grid.c0_2;
import androidx.compose.foundation.lazy.grid.e0_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class GridComposableSingletons {
    /**
     * Each key is distinct, letting Compose tell the three lambdas apart.
     */
    public static final ComposableLambda lambda$n1168598611 = ComposableLambdaKt.composableLambdaInstance(-1168598611, false, new c0_2(3));
    public static final ComposableLambda lambda$n268538751 = ComposableLambdaKt.composableLambdaInstance(-268538751, false, new ProPurchaseListLambda());
    public static final ComposableLambda lambda$1265054313 = ComposableLambdaKt.composableLambdaInstance(1265054313, false, new e0_2(1));
}
