/*
 * A coroutine body with no suspension points that writes a fixed index into a MutableIntState.
 * invoke calls create, which copies the index and the state into a new instance bound to the given
 * continuation, and then runs invokeSuspend on that copy, which performs the write and returns
 * Unit.
 */
package app.ui2;

import androidx.compose.runtime.MutableIntState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.design_lib.composables.buttons.ButtonsKt$FMXMultiToggleColumn$1$1", f = "Buttons.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MultiToggleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int $index;

    public final MutableIntState $selectedState$delegate;

    public MultiToggleCoroutine(int index, MutableIntState selectedState, kotlin.coroutines.Continuation<? super MultiToggleCoroutine> continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$index = index;
        this.$selectedState$delegate = selectedState;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MultiToggleCoroutine(this.$index, this.$selectedState$delegate, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MultiToggleCoroutine) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspension marker is never returned, since the body finishes in one step.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the state is not written in that case.
        kotlin.ResultKt.throwOnFailure(result);
        this.$selectedState$delegate.setIntValue(this.$index);
        return kotlin.Unit.INSTANCE;
    }
}
