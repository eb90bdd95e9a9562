/*
 * Suspend lambda that calls the rate callback once with the captured rate model when it is
 * launched. Its body has no suspension point, so it rethrows a failed resume value, invokes the
 * callback and returns Unit in one pass. The callback and model are fixed at construction and
 * copied into every instance that create builds.
 */
package app.topcontent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.fmx.composables.apptop.AppTopContentKt$AppTopContent$1$1", f = "AppTopContent.kt", l = {}, m = "invokeSuspend", v = 2)
public final class RateCallbackCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SignalViewModel.RateModel $model;
    public final Function1<SignalViewModel.RateModel, Unit> $onRate;

    public RateCallbackCoroutine(Function1<? super SignalViewModel.RateModel, Unit> function1, SignalViewModel.RateModel rateModel, Continuation<? super RateCallbackCoroutine> continuation) {
        // Arity 2 matches the scope and continuation parameters of Function2; the completion
        // continuation goes to the superclass.
        super(2, (Continuation) continuation);
        this.$onRate = (Function1<SignalViewModel.RateModel, Unit>) function1;
        this.$model = rateModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RateCallbackCoroutine(this.$onRate, this.$model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke creates a new copy and runs its body directly with Unit as the resume value.
        return ((RateCallbackCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is read but never returned, since the body cannot suspend.
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, before the callback runs.
        ResultKt.throwOnFailure(obj);
        this.$onRate.invoke(this.$model);
        return Unit.INSTANCE;
    }
}
