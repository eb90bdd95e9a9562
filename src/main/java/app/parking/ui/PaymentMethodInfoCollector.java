/*
 * Combines four values into one PaymentMethodInfo: a fixed payment method, an optional chosen
 * method and two texts. invoke builds a fresh instance for each call, fills its four fields and
 * runs invokeSuspend at once. invokeSuspend never suspends, so the fields are never shared between
 * calls.
 */
package app.parking.ui;

import app.checkout.PaymentMethodInfo;
import app.model.options.PaymentMethod2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.parking.ParkingSubGraphKt$parkingSubGraph$12$paymentMethodInfo$2$1", f = "ParkingSubGraph.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PaymentMethodInfoCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    // Used only when paymentMethod is null.
    public PaymentMethod2 fixedPaymentMethod;
    public PaymentMethod2 paymentMethod;
    public String primaryText;
    public String secondaryText;

    public PaymentMethodInfoCollector(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object fixedMethodArg, Object methodArg, Object primaryArg, Object secondaryArg, Object continuationArg) {
        PaymentMethod2 fixedMethod = (PaymentMethod2) fixedMethodArg;
        PaymentMethod2 method = (PaymentMethod2) methodArg;
        String primary = (String) primaryArg;
        String secondary = (String) secondaryArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        PaymentMethodInfoCollector collector = new PaymentMethodInfoCollector(5, continuation);
        collector.fixedPaymentMethod = fixedMethod;
        collector.paymentMethod = method;
        collector.primaryText = primary;
        collector.secondaryText = secondary;
        return collector.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PaymentMethod2 fixedMethod = this.fixedPaymentMethod;
        PaymentMethod2 method = this.paymentMethod;
        String primary = this.primaryText;
        String secondary = this.secondaryText;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // With no chosen method, the fixed one is shown without texts; mask 30 (binary 11110)
        // makes every argument after the method take its declared default. Otherwise mask 16
        // (binary 10000) defaults only the fifth argument, so the texts and the first false are
        // used as given.
        return method == null ? new PaymentMethodInfo(fixedMethod, null, null, false, false, 30, null) : new PaymentMethodInfo(method, primary, secondary, false, false, 16, null);
    }
}
