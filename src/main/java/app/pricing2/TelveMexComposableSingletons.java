/*
 * Holds three composable lambdas built once when the class loads, shared by every use so none is
 * rebuilt per composition.
 */
package app.pricing2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.checkout.ScreenComposableLambda;
import app.checkout.NorsavexComposableLambda;

public final class TelveMexComposableSingletons {
    public static final ComposableLambda lambda$n1129151048 = ComposableLambdaKt.composableLambdaInstance(-1129151048, false, new ScreenComposableLambda(1));
    /**
     * Its key is the same number that CompareSubscriptionsTitle passes when tracing.
     */
    public static final ComposableLambda lambda$n2114032967 = ComposableLambdaKt.composableLambdaInstance(-2114032967, false, new CompareSubscriptionsTitle());
    public static final ComposableLambda lambda$249587810 = ComposableLambdaKt.composableLambdaInstance(249587810, false, new NorsavexComposableLambda(1));
}
