/*
 * Combiner that turns four flow values into a PaymentMethodInfo without ever suspending. Each
 * invoke copies its four arguments into the fields of a fresh instance and runs invokeSuspend on
 * that instance at once. The instance a caller keeps therefore acts only as a factory, and no call
 * sees another call's values.
 */
package paymentmethod;

import app.checkout.PaymentMethodInfo;
import app.model.options.PaymentMethod2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.parking.payment_method.PaymentMethodManagementNavHostKt$paymentMethodManagementGraph$20$paymentMethodInfo$2$1", f = "PaymentMethodManagementNavHost.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PaymentMethodInfoLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    public PaymentMethod2 L$0;
    public PaymentMethod2 L$1;
    public String L$2;
    public String L$3;

    public PaymentMethodInfoLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // The fifth argument is the continuation. Building a new object per call keeps repeated or
        // concurrent emissions from overwriting each other's fields.
        PaymentMethodInfoLambda paymentMethodInfoLambda = new PaymentMethodInfoLambda(5, (kotlin.coroutines.Continuation) obj5);
        paymentMethodInfoLambda.L$0 = (PaymentMethod2) obj;
        paymentMethodInfoLambda.L$1 = (PaymentMethod2) obj2;
        paymentMethodInfoLambda.L$2 = (String) obj3;
        paymentMethodInfoLambda.L$3 = (String) obj4;
        return paymentMethodInfoLambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PaymentMethod2 paymentMethod = this.L$0;
        PaymentMethod2 paymentMethod2 = this.L$1;
        String str = this.L$2;
        String str2 = this.L$3;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the lambda was resumed with a failure result. invoke passes Unit, so on
        // that path it returns normally.
        kotlin.ResultKt.throwOnFailure(obj);
        // Without a stored payment method only the selected one is shown
        if (paymentMethod2 == null) {
            return new PaymentMethodInfo(paymentMethod, null, null, false, false, 30, null);
        }
        // When a second method is present, that method, both strings and a true flag are used, and
        // the first method is dropped.
        return new PaymentMethodInfo(paymentMethod2, str, str2, true, false);
    }
}
