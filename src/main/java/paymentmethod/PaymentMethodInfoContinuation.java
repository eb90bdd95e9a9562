/*
 * Suspend lambda over four inputs that combines a payment method, an optional saved payment
 * method, a token id and an application id into a PaymentMethodInfo without suspending. invoke
 * copies the four values into a fresh instance tied to the caller's continuation and runs the body
 * at once; the body prefers the saved method when there is one.
 */
package paymentmethod;

import app.checkout.PaymentMethodInfo;
import app.model.options.PaymentMethod2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function5;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "nl.talririx.fmx.composables.parking.payment_method.PaymentMethodManagementNavHostKt$paymentMethodManagementGraph$10$paymentMethodInfo$2$1", f = "PaymentMethodManagementNavHost.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PaymentMethodInfoContinuation extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public PaymentMethod2 paymentMethod;
    public PaymentMethod2 savedPaymentMethod;
    public String tokenGuid;
    public String applicationId;

    public PaymentMethodInfoContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // A fresh instance per call keeps separate invocations from sharing the four fields; 5
        // matches Function5, whose last argument is the continuation.
        PaymentMethodInfoContinuation paymentMethodInfo = new PaymentMethodInfoContinuation(5, (Continuation) obj5);
        paymentMethodInfo.paymentMethod = (PaymentMethod2) obj;
        paymentMethodInfo.savedPaymentMethod = (PaymentMethod2) obj2;
        paymentMethodInfo.tokenGuid = (String) obj3;
        paymentMethodInfo.applicationId = (String) obj4;
        return paymentMethodInfo.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PaymentMethod2 paymentMethod2 = this.paymentMethod;
        PaymentMethod2 saved = this.savedPaymentMethod;
        String tokenGuid = this.tokenGuid;
        String applicationId = this.applicationId;
        // Rethrows if the resume value is a failure; when called from invoke the value is Unit, so
        // it passes.
        ResultKt.throwOnFailure(obj);
        // Without a saved method, the plain paymentMethod is wrapped and tokenGuid and
        // applicationId are dropped.
        if (saved == null) {
            return new PaymentMethodInfo(paymentMethod2, null, null, 30);
        }
        // A saved method replaces paymentMethod entirely, e.g. saved S with token t and app a
        // gives PaymentMethodInfo(S, t, a, true, false).
        return new PaymentMethodInfo(saved, tokenGuid, applicationId, true, false);
    }
}
