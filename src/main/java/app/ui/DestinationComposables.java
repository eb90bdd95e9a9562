/*
 * Builds two composable lambdas once, at class load, and shares them as static singletons. The
 * second wraps preview content created with argument 0, and both are made with tracking off.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DestinationComposables {
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(-776016345, false, new ArrowIconContent());
    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(434861867, false, new PreviewContent(0));
}
