/*
 * Runs once as a coroutine body: when the observed boolean state is true, it calls the callback
 * and then releases the focus held by the focus requester. The coroutine machinery first calls
 * invoke with a scope and a continuation. invoke uses create to copy the three captured values
 * into a fresh instance and runs invokeSuspend on it. The body never suspends, so it finishes
 * within that first call and returns Unit.
 */
package app.parking.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.fmx.composables.parking.ParkingBottomSheetContentKt$MainHeader$1$1", f = "ParkingBottomSheetContent.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FocusRequestEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $callback;
    public final FocusRequester $focusRequester;
    public final State<Boolean> $state;

    public FocusRequestEffect(Function0<Unit> function0, FocusRequester focusRequester, State<Boolean> state, Continuation<? super FocusRequestEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = function0;
        this.$focusRequester = focusRequester;
        this.$state = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance carrying the same captured callback, requester and
        // state; the scope argument is not stored.
        return (Continuation<Unit>) (Continuation) new FocusRequestEffect(this.$callback, this.$focusRequester, this.$state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FocusRequestEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows here if the coroutine was resumed with a failure, before any side effect runs.
        ResultKt.throwOnFailure(obj);
        // The state is read once, when the body runs, and a later change does not rerun it. The
        // callback runs before freeFocus, so anything the callback does happens before focus is
        // freed.
        if (this.$state.getValue().booleanValue()) {
            this.$callback.invoke();
            this.$focusRequester.freeFocus();
        }
        return Unit.INSTANCE;
    }
}
