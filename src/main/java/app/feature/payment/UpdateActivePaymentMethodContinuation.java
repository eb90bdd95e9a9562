/*
 * Holds the resume state for updateActivePaymentMethod, including a Function0 field, and re-enters
 * that method with itself when the coroutine resumes.
 */
package app.feature.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "PaymentMethod4411ViewModel.kt",
        l = {260, 305},
        m = "updateActivePaymentMethod",
        v = 2,
        c = "nl.talririx.features.common4411.shared.PaymentMethod4411ViewModel"
)
public final class UpdateActivePaymentMethodContinuation extends ContinuationImpl {

    public final PaymentMethod4411ViewModel viewModel;
    public kotlin.jvm.functions.Function0 paymentMethod;
    public Object result;

    public int label;

    public UpdateActivePaymentMethodContinuation(PaymentMethod4411ViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null, and the method's result, including any suspension
        // marker, is returned unchanged.
        return viewModel.updateActivePaymentMethod(null, null, this);
    }
}
