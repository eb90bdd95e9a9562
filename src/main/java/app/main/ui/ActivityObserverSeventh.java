/*
 * Coroutine block run for each ActivityEvent that an observed flow emits; whatever the event, it
 * only refreshes the activity's overlay state. invoke makes a fresh copy through create, bound to
 * the same activity, and runs invokeSuspend on it directly. There is no suspension point, so each
 * call completes at once with Unit.
 */
package app.main.ui;

import app.navigation2.ActivityEvents;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.activities.main.MainActivity;

@DebugMetadata(
        c = "nl.talririx.fmx.activities.main.MainActivity$setViewModelObservers$7",
        f = "MainActivity.kt",
        l = {},
        m = "invokeSuspend",
        v = 2
)
public final class ActivityObserverSeventh extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public ActivityObserverSeventh(MainActivity activity, Continuation<? super ActivityObserverSeventh> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ActivityObserverSeventh(activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object event, Object continuation) {
        // A value that is not an ActivityEvent makes the cast throw ClassCastException; a valid
        // event is then dropped, since create does not store it.
        return ((ActivityObserverSeventh) (Object) create((ActivityEvents.ActivityEvent) event, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object source) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before the activity is called.
        ResultKt.throwOnFailure(source);
        activity.updateOverlayState();
        return Unit.INSTANCE;
    }
}
