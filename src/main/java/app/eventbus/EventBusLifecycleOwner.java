package app.eventbus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import concurrency.CoroutineLauncher;

import ed.r_2;

import yb.b0_2;
import yb.o_2;

import app.core.async.u0_2;

/**
 * Lifecycle owner driven by hand. Construction schedules STARTED and unsubscribe schedules
 * DESTROYED, so observers bound to it live between those two calls.
 */
public final class EventBusLifecycleOwner implements LifecycleOwner {

    /**
     * The registry starts in INITIALIZED and stays there until the launched action sets STARTED.
     */
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public final Lifecycle getLifecycle() {
        return registry;
    }

    public EventBusLifecycleOwner() {
        @ec.e_2(c = "nl.talririx.fmcore.service.event.EventBusSubscription$1", f = "EventBusSubscription.kt", l = {}, m = "invokeSuspend", v = 2)
        final class SubscribeAction extends ec.i_2 implements nc.p {
            public SubscribeAction(cc.e_2<? super SubscribeAction> continuation) {
                super(2, (cc.e_2) continuation);
            }

            @Override
            public final cc.e_2<b0_2> create(Object value, cc.e_2<?> continuation) {
                return (cc.e_2<b0_2>) (cc.e_2) new SubscribeAction((cc.e_2) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((SubscribeAction) (Object) create(scope, (cc.e_2) continuation)).invokeSuspend(b0_2.a);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
                o_2.b(result);
                // The state is set inside the launched action, so the lifecycle reaches STARTED
                // only when the launcher runs it, not during the constructor call.
                EventBusLifecycleOwner.this.registry.setCurrentState(Lifecycle.State.STARTED);
                return b0_2.a;
            }
        }
        SubscribeAction subscribeAction = new SubscribeAction(null);
        gd.c_2 dispatcher = u0_2.a;
        // The constructor only hands the action to the launcher and does not wait for it.
        CoroutineLauncher.launch(r_2.a, subscribeAction);
    }

    public final void unsubscribe() {
        @ec.e_2(c = "nl.talririx.fmcore.service.event.EventBusSubscription$unsubscribe$1", f = "EventBusSubscription.kt", l = {}, m = "invokeSuspend", v = 2)
        final class UnsubscribeAction extends ec.i_2 implements nc.p {
            public UnsubscribeAction(cc.e_2<? super UnsubscribeAction> continuation) {
                super(2, (cc.e_2) continuation);
            }

            @Override
            public final cc.e_2<b0_2> create(Object value, cc.e_2<?> continuation) {
                return (cc.e_2<b0_2>) (cc.e_2) new UnsubscribeAction((cc.e_2) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((UnsubscribeAction) (Object) create(scope, (cc.e_2) continuation)).invokeSuspend(b0_2.a);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
                o_2.b(result);
                // DESTROYED makes lifecycle-aware observers tied to this owner stop receiving
                // events and drop their registration.
                EventBusLifecycleOwner.this.registry.setCurrentState(Lifecycle.State.DESTROYED);
                return b0_2.a;
            }
        }
        UnsubscribeAction unsubscribeAction = new UnsubscribeAction(null);
        gd.c_2 dispatcher = u0_2.a;
        // Like the constructor, this only schedules the change; the state moves when the action
        // runs.
        CoroutineLauncher.launch(r_2.a, unsubscribeAction);
    }
}
