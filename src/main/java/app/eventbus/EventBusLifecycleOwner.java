/*
 * A LifecycleOwner whose lifecycle is driven by subscribe and unsubscribe rather than by a screen.
 * The constructor launches a coroutine on the main dispatcher that moves the registry to STARTED.
 * unsubscribe launches another that moves it to DESTROYED. Anything observing or collecting
 * against this owner is therefore active from STARTED until DESTROYED. Both changes go through
 * launchInScope instead of being applied in place, so the state may not have changed yet when the
 * constructor or unsubscribe returns.
 */
package app.eventbus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.core.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.Dispatchers;

public final class EventBusLifecycleOwner implements LifecycleOwner {

    /**
     * The registry is created with this owner, and a LifecycleRegistry built this way must be
     * changed on the main thread, which is why both state changes run on the main dispatcher.
     */
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public final Lifecycle getLifecycle() {
        return registry;
    }

    public EventBusLifecycleOwner() {
        // Runs once with no suspension point; create makes a fresh instance per start, and
        // this.registry is reached through the enclosing instance.
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.service.event.EventBusSubscription$1", f = "EventBusSubscription.kt", l = {}, m = "invokeSuspend", v = 2)
        final class SubscribeAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public SubscribeAction(kotlin.coroutines.Continuation<? super SubscribeAction> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SubscribeAction((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((SubscribeAction) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Moving straight from INITIALIZED to STARTED makes the registry dispatch
                // ON_CREATE and then ON_START to its observers.
                EventBusLifecycleOwner.this.registry.setCurrentState(Lifecycle.State.STARTED);
                return Unit.INSTANCE;
            }
        }
        SubscribeAction subscribeAction = new SubscribeAction(null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The state change runs on the main dispatcher, not on the thread that constructed the
        // owner.
        CoroutineScopeKt.launchInScope(Dispatchers.getMain(), subscribeAction);
    }

    public final void unsubscribe() {
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.service.event.EventBusSubscription$unsubscribe$1", f = "EventBusSubscription.kt", l = {}, m = "invokeSuspend", v = 2)
        final class UnsubscribeAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public UnsubscribeAction(kotlin.coroutines.Continuation<? super UnsubscribeAction> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new UnsubscribeAction((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((UnsubscribeAction) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // From STARTED the registry dispatches ON_STOP and then ON_DESTROY; a repeated
                // unsubscribe sets the same state again, which the registry ignores.
                EventBusLifecycleOwner.this.registry.setCurrentState(Lifecycle.State.DESTROYED);
                return Unit.INSTANCE;
            }
        }
        // Each call starts a new coroutine, and no handle to it is kept.
        UnsubscribeAction unsubscribeAction = new UnsubscribeAction(null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineScopeKt.launchInScope(Dispatchers.getMain(), unsubscribeAction);
    }
}
