/*
 * A suspend block that, when run in a coroutine, calls the size-change callback once with
 * SheetHeight.Expanded and finishes without suspending. invoke builds a fresh copy through create
 * and runs that copy, so each launch gets its own state.
 */
package app.parking.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.fmx.composables.parking.ParkingBottomSheetKt$ParkingBottomSheet$1$4$4$2$1$1", f = "ParkingBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ParkingBottomSheetExpandCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<SheetHeight, Unit> $onSizeChange;

    public ParkingBottomSheetExpandCoroutine(Function1<? super SheetHeight, Unit> function1, Continuation<? super ParkingBottomSheetExpandCoroutine> continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (Continuation) continuation);
        this.$onSizeChange = (Function1<SheetHeight, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ParkingBottomSheetExpandCoroutine(this.$onSizeChange, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but not otherwise used.
        return ((ParkingBottomSheetExpandCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before the callback runs.
        ResultKt.throwOnFailure(obj);
        this.$onSizeChange.invoke(SheetHeight.Expanded);
        return Unit.INSTANCE;
    }
}
