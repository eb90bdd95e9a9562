package app.topcontent;

import app.navigation2.ActivityEvents;

@ec.e_2(c = "nl.talririx.fmx.composables.apptop.AppTopContentKt$AppTopContent$5$1", f = "AppTopContent.kt", l = {}, m = "invokeSuspend", v = 2)
public final class InvokeActionEffect extends ec.i_2 implements nc.p {
    public final ActivityEvents.ActivityEvent $event;
    public final nc.l_2<ActivityEvents.ActivityEvent, yb.b0_2> $onAction;

    public InvokeActionEffect(
            nc.l_2<? super ActivityEvents.ActivityEvent, yb.b0_2> function1,
            ActivityEvents.ActivityEvent activityEvent,
            cc.e_2<? super InvokeActionEffect> continuation) {
        super(2, (cc.e_2) continuation);
        this.$onAction = (nc.l_2<ActivityEvents.ActivityEvent, yb.b0_2>) function1;
        this.$event = activityEvent;
    }

    @Override
    public final cc.e_2<yb.b0_2> create(Object obj, cc.e_2<?> continuation) {
        return (cc.e_2<yb.b0_2>) (cc.e_2) new InvokeActionEffect(this.$onAction, this.$event, (cc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeActionEffect) (Object) create((zc.e0_2) obj, (cc.e_2) obj2)).invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(obj);
        // The event is passed as captured, with no null check, so the callback sees exactly what
        // the caller supplied.
        this.$onAction.invoke(this.$event);
        return yb.b0_2.a;
    }
}
