/*
 * Coroutine body that refreshes the held CarMapRenderer once and then completes without
 * suspending. create binds a fresh copy to a new continuation, invoke builds that copy and runs it
 * at once, and invokeSuspend does the refresh.
 */
package app.car.map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.services.car.maprenderer.CarMapLibreMapRenderer$onCreate$4$1$1", f = "CarMapLibreMapRenderer.kt", l = {}, m = "invokeSuspend", v = 2)
public final class RendererInvokeSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CarMapRenderer renderer;

    public RendererInvokeSuspendLambda(CarMapRenderer carMapRenderer, Continuation<? super RendererInvokeSuspendLambda> continuation) {
        // Arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, (Continuation) continuation);
        this.renderer = carMapRenderer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RendererInvokeSuspendLambda(this.renderer, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each launch's continuation separate.
        return ((RendererInvokeSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure, so refresh runs only after a successful
        // start.
        ResultKt.throwOnFailure(obj);
        int i = CarMapRenderer.INITIAL_VALUE;
        // The call returns Unit straight after the refresh, so the coroutine finishes in its first
        // step.
        this.renderer.refresh();
        return Unit.INSTANCE;
    }
}
