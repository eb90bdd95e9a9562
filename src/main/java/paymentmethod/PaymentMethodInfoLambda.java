package paymentmethod;

import app.checkout.PaymentMethodInfo;
import options.PaymentMethod;

@ec.e_2(c = "nl.talririx.fmx.composables.parking.payment_method.PaymentMethodManagementNavHostKt$paymentMethodManagementGraph$20$paymentMethodInfo$2$1", f = "PaymentMethodManagementNavHost.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PaymentMethodInfoLambda extends ec.i_2 implements nc.s {
    public PaymentMethod L$0;
    public PaymentMethod L$1;
    public String L$2;
    public String L$3;

    public PaymentMethodInfoLambda(int arity, cc.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Every emission gets a fresh instance, so values from one emission never carry over into
        // another.
        PaymentMethodInfoLambda paymentMethodInfoLambda = new PaymentMethodInfoLambda(5, (cc.e_2) obj5);
        paymentMethodInfoLambda.L$0 = (PaymentMethod) obj;
        paymentMethodInfoLambda.L$1 = (PaymentMethod) obj2;
        paymentMethodInfoLambda.L$2 = (String) obj3;
        paymentMethodInfoLambda.L$3 = (String) obj4;
        return paymentMethodInfoLambda.invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PaymentMethod paymentMethod = this.L$0;
        PaymentMethod paymentMethod2 = this.L$1;
        String str = this.L$2;
        String str2 = this.L$3;
        dc.a_2 coroutineSuspended = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(obj);
        // Without a stored payment method only the selected one is shown
        if (paymentMethod2 == null) {
            return new PaymentMethodInfo(paymentMethod, null, null, 30);
        }
        // When a stored method exists, its number and expiry are shown and the selected method is
        // ignored.
        return new PaymentMethodInfo(paymentMethod2, str, str2, true, false);
    }
}
