/*
 * Holds three static ComposableLambda singletons created when the class initialises.
 * selectedPaymentLambdaB uses the key -426816444, which SelectedPaymentMethodScreenLambda passes
 * to traceEventStart.
 */
package app.checkout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SelectedPaymentLambdaHolder {
    public static final ComposableLambda selectedPaymentLambdaA = ComposableLambdaKt.composableLambdaInstance(-1411765861, false, new PaymentMethodEditLabel());
    public static final ComposableLambda selectedPaymentLambdaB = ComposableLambdaKt.composableLambdaInstance(-426816444, false, new SelectedPaymentMethodScreenLambda());
    public static final ComposableLambda selectedPaymentLambdaC = ComposableLambdaKt.composableLambdaInstance(2019207790, false, new androidx.compose.ui.text.d0(1));
}
