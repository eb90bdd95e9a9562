/*
 * Creates, once when the class loads, shared composable lambdas: a drag handle drawn by
 * PaymentMethodBottomSheetLambda and a padding-taking content lambda that emits nothing.
 */
package paymentmethod;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PaymentMethodComposableSingletons {
    /**
     * Its key matches the one the lambda traces with; false creates it untracked.
     */
    public static final ComposableLambda dragHandle = ComposableLambdaKt.composableLambdaInstance(-1767759884, false, new PaymentMethodBottomSheetLambda());
    public static final ComposableLambda navHost = ComposableLambdaKt.composableLambdaInstance(-787905982, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.PaddingValues, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (padding, composer, changed) -> kotlin.Unit.INSTANCE);
}
