/*
 * Holds eight static ComposableLambda singletons built once when the class initialises, each
 * pairing a fixed int key with a lambda body, so every read of a field returns the same instance.
 */
package app.checkout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables3.ArrowIconLambda;
import app.composables3.ComposableLambdaWrapper;
import app.parking.ui.ItemContentLambda;

public final class ComposableLambdaHolderA {
    /**
     * All eight are created with tracked set to false as the second argument.
     */
    public static final ComposableLambda lambdaPrimary = ComposableLambdaKt.composableLambdaInstance(667227890, false, new PaymentMethodItemContent());
    public static final ComposableLambda lambdaSecondary = ComposableLambdaKt.composableLambdaInstance(23532148, false, new ArrowIconItem());
    public static final ComposableLambda lambdaTertiary = ComposableLambdaKt.composableLambdaInstance(-1125545765, false, new BankTransferItem());
    public static final ComposableLambda lambdaQuaternary = ComposableLambdaKt.composableLambdaInstance(-1241863203, false, new ItemContentLambda(2));
    public static final ComposableLambda lambdaQuinary = ComposableLambdaKt.composableLambdaInstance(1446034487, false, new ComposableLambdaWrapper(1));
    public static final ComposableLambda lambdaSenary = ComposableLambdaKt.composableLambdaInstance(838319417, false, new ArrowIconLambda(1));
    /**
     * The key -540480412 is the same one SelectPaymentMethodScreenLambda passes to
     * traceEventStart, which ties its trace events to this registration.
     */
    public static final ComposableLambda selectPaymentMethodLambda = ComposableLambdaKt.composableLambdaInstance(-540480412, false, new SelectPaymentMethodScreenLambda());
    public static final ComposableLambda lambdaOctonary = ComposableLambdaKt.composableLambdaInstance(1282282894, false, new androidx.compose.ui.text.y(1));
}
