/*
 * Suspend function for Flow combine that turns four inputs, two PaymentMethod2 values, a label and
 * a detail string, into one PaymentMethodInfo. invoke runs once per combined emission. It creates
 * a fresh collector bound to the caller's continuation, copies the four arguments into that
 * collector's fields and runs invokeSuspend straight away. invokeSuspend builds the result without
 * suspending.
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

@DebugMetadata(c = "nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationKt$norsavexGraph$15$paymentMethodInfo$2$1", f = "NorsavexNavigation.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PaymentMethodInfoCollector extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public String label;
    public String detail;
    // Filled from the first combine argument.
    public PaymentMethod2 primaryFlow;
    // Chooses the output branch; when it is non-null it takes the place of the first value and
    // brings label and detail with it.
    public PaymentMethod2 secondaryFlow;

    public PaymentMethodInfoCollector(int arity, Continuation completion) {
        super(arity, completion);
    }

    // Arguments arrive in the order given to combine, with the continuation last; the casts fail
    // if the flows emit other types.
    @Override
    public final Object invoke(Object primaryArg, Object secondaryArg, Object labelArg, Object detailArg, Object continuationArg) {
        PaymentMethod2 primary = (PaymentMethod2) primaryArg;
        PaymentMethod2 secondary = (PaymentMethod2) secondaryArg;
        String label = (String) labelArg;
        String detail = (String) detailArg;
        Continuation continuation = (Continuation) continuationArg;
        // A new instance per call keeps repeated emissions from sharing field state.
        PaymentMethodInfoCollector collector = new PaymentMethodInfoCollector(5, continuation);
        collector.primaryFlow = primary;
        collector.secondaryFlow = secondary;
        collector.label = label;
        collector.detail = detail;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PaymentMethod2 primary = this.primaryFlow;
        PaymentMethod2 secondary = this.secondaryFlow;
        String label = this.label;
        String detail = this.detail;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure; on the direct call from invoke the result
        // is Unit, so this passes.
        ResultKt.throwOnFailure(result);
        // Without a second payment method only the first one is shown
        if (secondary == null) {
            return new PaymentMethodInfo(primary, null, null, false, false, 30, null);
        }
        // Example: a non-null secondary with label and detail set yields info holding the
        // secondary method, both strings and true; the first value is dropped.
        return new PaymentMethodInfo(secondary, label, detail, true, false);
    }
}
