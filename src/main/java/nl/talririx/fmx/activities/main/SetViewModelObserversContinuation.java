/*
 * Suspend lambda run for each MainViewModel.Event an observer receives. Every invocation builds a
 * fresh instance bound to the same activity and runs invokeSuspend on it. That step ignores the
 * event and asks the activity to recompute its overlay through updateOverlayState.
 */
package nl.talririx.fmx.activities.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "nl.talririx.fmx.activities.main.MainActivity$setViewModelObservers$5", f = "MainActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SetViewModelObserversContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public SetViewModelObserversContinuation(MainActivity mainActivity, Continuation<? super SetViewModelObserversContinuation> continuation) {
        // Arity 2 matches the event and continuation arguments of invoke.
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps one run's continuation state out of the next; the event
        // argument is not stored.
        SetViewModelObserversContinuation setViewModelObserversContinuation = new SetViewModelObserversContinuation(this.activity, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) setViewModelObserversContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts its arguments and runs the fresh instance right away with Unit as the resume
        // value.
        return ((SetViewModelObserversContinuation) (Object) create((MainViewModel.Event) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before the activity is touched.
        ResultKt.throwOnFailure(obj);
        int tag = MainActivity.TAG_NONE;
        this.activity.updateOverlayState();
        // The step never suspends, so it finishes in one pass and returns Unit.
        return Unit.INSTANCE;
    }
}
