/*
 * Sends the parking sheet's initial search state from a coroutine. Each run passes an
 * ActiveState.Search holding SearchState.None to the captured onEvent callback. Because the body
 * never suspends, it finishes in the same call that starts it.
 */
package app.parking.ui;

import app.parking.ui.ParkingBottomSheetViewModel.ActiveState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.parking.ParkingBottomSheetKt$ParkingBottomSheet$1$4$4$2$1$2", f = "ParkingBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ParkingSheetInitAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1<ActiveState, kotlin.Unit> onEvent;

    public ParkingSheetInitAction(kotlin.jvm.functions.Function1<? super ActiveState, kotlin.Unit> onEvent, kotlin.coroutines.Continuation<? super ParkingSheetInitAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        // The cast narrows the wildcard type so that invoke can pass an ActiveState directly.
        this.onEvent = (kotlin.jvm.functions.Function1<ActiveState, kotlin.Unit>) onEvent;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // The scope value is ignored; only the callback is carried into the new instance.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ParkingSheetInitAction(this.onEvent, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance for this launch and runs it straight away with Unit as the resumed
        // result.
        return ((ParkingSheetInitAction) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows its exception here, so onEvent is not called.
        kotlin.ResultKt.throwOnFailure(result);
        // A new Search event is created on each run instead of sharing a single instance.
        this.onEvent.invoke(new ActiveState.Search(ActiveState.Search.SearchState.None.INSTANCE));
        return kotlin.Unit.INSTANCE;
    }
}
