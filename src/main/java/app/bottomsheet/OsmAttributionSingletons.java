/*
 * Creates the attribution sheet's three shared composable lambdas once, on class load. Each has a
 * fixed key and tracking off.
 */
package app.bottomsheet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class OsmAttributionSingletons {

    public static final ComposableLambda osmAttributionLambda;
    public static final ComposableLambda closeIconLambda;
    public static final ComposableLambda multiLambda;

    static {
        // Wraps kind 0 of ComposableOrPredicateLambda, the body that emits nothing. The key
        // 707951480 matches the one that body traces with.
        osmAttributionLambda = ComposableLambdaKt.composableLambdaInstance(707951480, false, new ComposableOrPredicateLambda(0));
        closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-484330239, false, new OsmAttributionCloseIcon());
        multiLambda = ComposableLambdaKt.composableLambdaInstance(-21941429, false, new MultiLambda(0));
    }
}
