/*
 * Suspend lambda with four value inputs that chooses which payment method to describe. The second
 * input wins when it is non-null and is paired with the two strings; otherwise the first input is
 * used with no strings. Each invoke copies its arguments into a new instance and runs
 * invokeSuspend at once, which never suspends.
 */
package app.parking.ui;

import app.checkout.PaymentMethodInfo;
import app.model.options.PaymentMethod2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.parking.ParkingSubGraphKt$parkingSubGraph$6$paymentMethodInfo$2$1", f = "ParkingSubGraph.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PaymentMethodInfoMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {

    // Taken from the second input. Despite its name, it takes priority whenever it is non-null.
    public PaymentMethod2 fallbackMethod;

    public String primaryText;

    public String secondaryText;
    // Used only when fallbackMethod is null.
    public PaymentMethod2 paymentMethod;

    public PaymentMethodInfoMapper(int i, kotlin.coroutines.Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        PaymentMethod2 paymentMethod2 = (PaymentMethod2) obj;
        PaymentMethod2 paymentMethod22 = (PaymentMethod2) obj2;
        String str = (String) obj3;
        String str2 = (String) obj4;
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj5;
        // The arguments go into the fields of a new instance, because invokeSuspend reads them
        // from fields rather than from parameters.
        PaymentMethodInfoMapper paymentMethodInfoMapper = new PaymentMethodInfoMapper(5, continuation2);
        paymentMethodInfoMapper.paymentMethod = paymentMethod2;
        paymentMethodInfoMapper.fallbackMethod = paymentMethod22;
        paymentMethodInfoMapper.primaryText = str;
        paymentMethodInfoMapper.secondaryText = str2;
        return paymentMethodInfoMapper.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PaymentMethod2 paymentMethod = this.paymentMethod;
        PaymentMethod2 paymentMethod2 = this.fallbackMethod;
        String str = this.primaryText;
        String str2 = this.secondaryText;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Traced: first input A with second input null gives info for A with null texts; second
        // input B gives info for B with both strings, whatever A is.
        if (paymentMethod2 == null) {
            return new PaymentMethodInfo(paymentMethod, null, null, 30);
        }
        return new PaymentMethodInfo(paymentMethod2, str, str2, 16);
    }
}
