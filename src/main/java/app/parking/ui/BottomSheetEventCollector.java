/*
 * Runs as a coroutine body that hands the sheet's main state to a callback once. create builds a
 * fresh instance that carries the same two captured values and the new continuation. invoke chains
 * create with invokeSuspend, and invokeSuspend does the work without ever suspending. Because each
 * call to invoke makes its own instance, no state is shared between runs.
 */
package app.parking.ui;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.parking.ParkingBottomSheetKt$ParkingBottomSheet$1$4$4$3$1$2", f = "ParkingBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class BottomSheetEventCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1<ParkingBottomSheetViewModel.ActiveState, kotlin.Unit> $onEvent;
    public final ParkingBottomSheetViewModel.ParkingBottomSheetState $sheetEvent;

    @SuppressWarnings("unchecked")
    public BottomSheetEventCollector(kotlin.jvm.functions.Function1<? super ParkingBottomSheetViewModel.ActiveState, kotlin.Unit> onEvent, ParkingBottomSheetViewModel.ParkingBottomSheetState sheetEvent, kotlin.coroutines.Continuation<? super BottomSheetEventCollector> continuation) {
        // The 2 is the lambda's arity: a scope plus the continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        // The cast only narrows the declared generic type; the same function object is stored.
        this.$onEvent = (kotlin.jvm.functions.Function1<ParkingBottomSheetViewModel.ActiveState, kotlin.Unit>) onEvent;
        this.$sheetEvent = sheetEvent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new BottomSheetEventCollector(this.$onEvent, this.$sheetEvent, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BottomSheetEventCollector) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the callback is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // mainState is read when the coroutine runs, not at construction, so the callback gets
        // whatever the captured state object holds at that moment.
        this.$onEvent.invoke(this.$sheetEvent.mainState);
        return kotlin.Unit.INSTANCE;
    }
}
