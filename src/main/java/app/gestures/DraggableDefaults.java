/*
 * Holds no-op suspend callbacks for drag start and drag stop. Each is a three-argument suspend
 * lambda that returns Unit at once. Every invoke builds a new lambda instance around the caller's
 * continuation and runs its body directly, so neither callback suspends. defaultKind is the
 * constant 0.
 */
package app.gestures;

import androidx.compose.ui.geometry.Offset;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class DraggableDefaults {
    public static final int defaultKind;

    static {
        defaultKind = 0;
        new NoOpDragStartedAction(3, null);
        new NoOpDragStoppedAction(3, null);
    }

    /**
     * Start callback: takes a CoroutineScope and a boxed Offset, ignores both and finishes with
     * Unit.
     */
    @DebugMetadata(
            c = "com.composables.core.androidx.compose.foundation.gestures.DraggableKt$NoOpOnDragStarted$1",
            f = "Draggable.kt",
            l = {},
            m = "invokeSuspend",
            v = 1
    )
    static final class NoOpDragStartedAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

        // Each argument is cast, so a wrong type throws ClassCastException, and unboxing a null
        // Offset throws NullPointerException. The new instance is bound to the given continuation
        // and run straight away.
        @Override
        public final Object invoke(Object scopeArg, Object offsetArg, Object continuationArg) {
            CoroutineScope scope = (CoroutineScope) scopeArg;
            ((Offset) offsetArg).unbox_impl();
            Continuation continuation = (Continuation) continuationArg;
            return new NoOpDragStartedAction(3, continuation).invokeSuspend(Unit.INSTANCE);
        }

        // throwOnFailure rethrows when result is a failed Result; otherwise the body returns Unit
        // and never COROUTINE_SUSPENDED.
        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }

        // Arity 3 matches invoke's three parameters, the continuation included.
        NoOpDragStartedAction(int arity, Continuation completion) {
            super(arity, completion);
        }
    }

    /**
     * Stop callback: takes a scope and a boxed velocity, ignores both and finishes with Unit.
     */
    @DebugMetadata(
            c = "com.composables.core.androidx.compose.foundation.gestures.DraggableKt$NoOpOnDragStopped$1",
            f = "Draggable.kt",
            l = {},
            m = "invokeSuspend",
            v = 1
    )
    static final class NoOpDragStoppedAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

        // Works like the start callback, but the velocity is read as a Number, so any boxed
        // numeric type is accepted and null throws.
        @Override
        public final Object invoke(Object scopeArg, Object velocityArg, Object continuationArg) {
            CoroutineScope scope = (CoroutineScope) scopeArg;
            ((Number) velocityArg).floatValue();
            Continuation continuation = (Continuation) continuationArg;
            return new NoOpDragStoppedAction(3, continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }

        NoOpDragStoppedAction(int arity, Continuation completion) {
            super(arity, completion);
        }
    }
}
