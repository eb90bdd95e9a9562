/*
 * Reports the sheet's partially expanded height from a coroutine by calling the captured callback
 * with SheetHeight.PartiallyExpanded. create copies the callback into a new instance bound to a
 * fresh continuation, and invoke runs that copy at once with Unit as the resumed result. Because
 * the body never suspends, it completes within the call that starts it.
 */
package app.parking.ui;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.parking.ParkingBottomSheetKt$ParkingBottomSheet$1$4$4$3$1$1", f = "ParkingBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PartiallyExpandedSheetAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1<SheetHeight, kotlin.Unit> onSheetHeightChange;

    public PartiallyExpandedSheetAction(kotlin.jvm.functions.Function1<? super SheetHeight, kotlin.Unit> onSheetHeightChange, kotlin.coroutines.Continuation<? super PartiallyExpandedSheetAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        // The cast removes the wildcard so the callback can be called with a SheetHeight directly.
        this.onSheetHeightChange = (kotlin.jvm.functions.Function1<SheetHeight, kotlin.Unit>) onSheetHeightChange;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Only the callback is carried into the new instance; the scope value is not used.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PartiallyExpandedSheetAction(this.onSheetHeightChange, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance handles each launch, so one run's state does not carry over to the next.
        return ((PartiallyExpandedSheetAction) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume throws here, and the height callback is skipped.
        kotlin.ResultKt.throwOnFailure(result);
        // The height is always reported as PartiallyExpanded, whatever state the sheet is in.
        this.onSheetHeightChange.invoke(SheetHeight.PartiallyExpanded);
        return kotlin.Unit.INSTANCE;
    }
}
