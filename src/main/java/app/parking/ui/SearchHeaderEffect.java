/*
 * Coroutine body that calls the callback once if the observed boolean state is true at the moment
 * it runs. invoke builds a fresh instance through create, copying the callback and state into it,
 * and runs invokeSuspend on that instance. The body never suspends, so it completes within that
 * call and returns Unit.
 */
package app.parking.ui;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.fmx.composables.parking.ParkingBottomSheetContentKt$SearchHeader$1$1", f = "ParkingBottomSheetContent.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SearchHeaderEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $callback;
    public final State<Boolean> $state;

    public SearchHeaderEffect(Function0<Unit> function0, State<Boolean> state, Continuation<? super SearchHeaderEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = function0;
        this.$state = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per start keeps each run's continuation separate while sharing the same
        // callback and state.
        return (Continuation<Unit>) (Continuation) new SearchHeaderEffect(this.$callback, this.$state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchHeaderEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, before the state is read.
        ResultKt.throwOnFailure(obj);
        // The state is read only once, so if it turns true later this body does not call the
        // callback again.
        if (this.$state.getValue().booleanValue()) {
            this.$callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
