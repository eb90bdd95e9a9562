/*
 * Coroutine body that delivers one ActivityEvent to the onAction callback when started. It never
 * suspends, so the callback runs within the coroutine's first step.
 */
package app.topcontent;

import app.navigation2.ActivityEvents;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.apptop.AppTopContentKt$AppTopContent$5$1", f = "AppTopContent.kt", l = {}, m = "invokeSuspend", v = 2)
public final class InvokeActionEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ActivityEvents.ActivityEvent $event;
    public final kotlin.jvm.functions.Function1<ActivityEvents.ActivityEvent, kotlin.Unit> $onAction;

    public InvokeActionEffect(
            kotlin.jvm.functions.Function1<? super ActivityEvents.ActivityEvent, kotlin.Unit> function1,
            ActivityEvents.ActivityEvent activityEvent,
            kotlin.coroutines.Continuation<? super InvokeActionEffect> continuation) {
        // The arity of 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$onAction = (kotlin.jvm.functions.Function1<ActivityEvents.ActivityEvent, kotlin.Unit>) function1;
        this.$event = activityEvent;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new InvokeActionEffect(this.$onAction, this.$event, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the receiver to CoroutineScope, throwing otherwise, and then runs the body at once
        // with Unit as the resume value.
        return ((InvokeActionEffect) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result. With the Unit passed by invoke,
        // nothing is thrown.
        kotlin.ResultKt.throwOnFailure(obj);
        // The event is passed exactly as captured.
        this.$onAction.invoke(this.$event);
        return kotlin.Unit.INSTANCE;
    }
}
