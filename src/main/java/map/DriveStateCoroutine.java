/*
 * Suspend lambda that is run with a DriveState and refreshes the fragment's bottom sheets only
 * when that state reports driving or having driven; other states do nothing. invoke makes a fresh
 * instance through create, which stores the state in L$0. It then runs invokeSuspend at once, and
 * because the body never suspends it finishes in that call.
 */
package map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.models.enums.DriveState;

@DebugMetadata(c = "nl.talririx.fmx.fragments.map.MapFragment$onMapReady$21", f = "MapFragment.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DriveStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Carries the DriveState argument from create to invokeSuspend.
    public Object L$0;
    public final MapFragment this$0;

    public DriveStateCoroutine(MapFragment mapFragment, Continuation<? super DriveStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mapFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DriveStateCoroutine driveStateCoroutine = new DriveStateCoroutine(this.this$0, (Continuation) continuation);
        driveStateCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) driveStateCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DriveStateCoroutine) (Object) create((DriveState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        DriveState driveState = (DriveState) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the lambda was resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        if (driveState.isDrivingOrHasDriven()) {
            this.this$0.refreshBottomSheets();
        }
        return Unit.INSTANCE;
    }
}
