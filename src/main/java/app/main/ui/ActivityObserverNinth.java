/*
 * Coroutine block run for each Boolean that an observed flow emits: it marks the activity for
 * recreation and then refreshes the activity's overlay state. invoke builds a fresh copy through
 * create, bound to the same activity, and runs invokeSuspend on it at once. The body has no
 * suspension points, so it always finishes in one step and returns Unit.
 */
package app.main.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.activities.main.MainActivity;

@DebugMetadata(
        c = "nl.talririx.fmx.activities.main.MainActivity$setViewModelObservers$9",
        f = "MainActivity.kt",
        l = {},
        m = "invokeSuspend",
        v = 2
)
public final class ActivityObserverNinth extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public ActivityObserverNinth(MainActivity activity, Continuation<? super ActivityObserverNinth> continuation) {
        // Arity 2 matches Function2, which takes the emitted value and the continuation.
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ActivityObserverNinth(activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object event, Object continuation) {
        // The event must be a non-null Boolean or the cast and unboxing throw; the value is not
        // kept, because create ignores its value argument.
        boolean isEnabled = ((Boolean) event).booleanValue();
        return ((ActivityObserverNinth) (Object) create(isEnabled, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object source) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block was resumed with a failure, this rethrows it before the activity is
        // touched.
        ResultKt.throwOnFailure(source);
        // The recreate flag is set first, so it is already true when updateOverlayState runs.
        activity.setShouldRecreate(true);
        activity.updateOverlayState();
        return Unit.INSTANCE;
    }
}
