/*
 * Coroutine body that marks a sheet visible: each launch gets its own copy through create, and the
 * body sets the captured state to true in one step without suspending.
 */
package app.sheet;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.composables.core.ModalBottomSheetKt$ModalBottomSheet$1$2$1", f = "ModalBottomSheet.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ShowSheetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState<Boolean> visibleState;

    public ShowSheetCoroutine(MutableState<Boolean> mutableState, Continuation<? super ShowSheetCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.visibleState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per launch, so a running body never shares its frame with another launch.
        return (Continuation<Unit>) (Continuation) new ShowSheetCoroutine(this.visibleState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The coroutine scope argument is not used by the body; it only passes through create.
        return ((ShowSheetCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so the state is changed only on success.
        ResultKt.throwOnFailure(obj);
        this.visibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
