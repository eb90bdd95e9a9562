/*
 * A suspend function for combine that merges four latest values into one PaymentMethodInfo: a
 * selected method, a stored method and two strings. When previousMethod is null the result carries
 * only paymentMethod, with the other values left at their defaults. Otherwise it carries
 * previousMethod, previousName and previousEmail, with the fourth flag set true.
 */
package norsavex.navigation;

import app.checkout.PaymentMethodInfo;
import app.model.options.PaymentMethod2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

@DebugMetadata(
        c = "nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationKt$norsavexGraph$24$paymentMethodInfo$2$1",
        f = "NorsavexNavigation.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PaymentMethodState extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public PaymentMethod2 paymentMethod;
    public PaymentMethod2 previousMethod;
    public String previousName;
    public String previousEmail;

    public PaymentMethodState(int arity, Continuation completion) {
        super(arity, completion);
    }


    @Override
    public final Object invoke(Object method, Object previous, Object name, Object email, Object continuation) {
        // Each call makes a new instance bound to the caller's continuation. The receiving
        // instance is never changed, so overlapping emissions do not share fields.
        PaymentMethodState state = new PaymentMethodState(5, (Continuation) continuation);
        state.paymentMethod = (PaymentMethod2) method;
        state.previousMethod = (PaymentMethod2) previous;
        state.previousName = (String) name;
        state.previousEmail = (String) email;
        return state.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PaymentMethod2 method = this.paymentMethod;
        PaymentMethod2 previous = this.previousMethod;
        String name = this.previousName;
        String email = this.previousEmail;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure. invoke always passes Unit, so this check
        // passes on that path.
        ResultKt.throwOnFailure(result);
        // Example: selected M and stored null give an info holding only M. Selected M, stored P,
        // name N and email E give (P, N, E, true, false), and M is dropped.
        if (previous == null) {
            return new PaymentMethodInfo(method, null, null, false, false, 30, null);
        }
        return new PaymentMethodInfo(previous, name, email, true, false);
    }
}
