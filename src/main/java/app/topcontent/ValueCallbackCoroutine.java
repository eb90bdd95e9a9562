/*
 * Suspend lambda that reads the current activity event from its state and passes it to the
 * callback once, without suspending.
 */
package app.topcontent;

import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.navigation2.ActivityEvents;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.fmx.composables.apptop.AppTopContentKt$AppTopContent$14$1", f = "AppTopContent.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ValueCallbackCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<ActivityEvents.ActivityEvent, Unit> $callback;
    public final State<ActivityEvents.ActivityEvent> $valueState;

    public ValueCallbackCoroutine(Function1<? super ActivityEvents.ActivityEvent, Unit> function1, State<ActivityEvents.ActivityEvent> state, Continuation<? super ValueCallbackCoroutine> continuation) {
        // Arity 2 matches the scope and continuation parameters; the completion continuation goes
        // to the superclass.
        super(2, (Continuation) continuation);
        this.$callback = (Function1<ActivityEvents.ActivityEvent, Unit>) function1;
        this.$valueState = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // New instance sharing the same callback and state; the scope is not stored.
        return (Continuation<Unit>) (Continuation) new ValueCallbackCoroutine(this.$callback, this.$valueState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a fresh copy and runs its body directly with Unit as the resume value.
        return ((ValueCallbackCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, so the callback is not called in that
        // case.
        ResultKt.throwOnFailure(obj);
        // The state is read when the body runs, so the callback receives the event current at
        // launch, not at construction.
        this.$callback.invoke(this.$valueState.getValue());
        return Unit.INSTANCE;
    }
}
