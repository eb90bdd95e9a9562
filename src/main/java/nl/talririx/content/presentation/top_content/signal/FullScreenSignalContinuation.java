/*
 * Coroutine body, in Kotlin's suspend-lambda form, that pushes a SignalModel into a SignalView.
 * create copies the captured view and model into a fresh instance bound to the given continuation.
 * invoke builds such an instance and runs invokeSuspend at once. invokeSuspend rethrows any
 * failure carried in its argument, calls updateSignal and returns Unit without ever suspending.
 */
package nl.talririx.content.presentation.top_content.signal;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import nl.talririx.fmx.views.SignalView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "nl.talririx.content.presentation.top_content.signal.FullScreenSignalKt$FullScreenSignal$1$1", f = "FullScreenSignal.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FullScreenSignalContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignalView where;
    public final SignalViewModel.SignalModel over;

    public FullScreenSignalContinuation(SignalView signalview, SignalViewModel.SignalModel signalmodel, Continuation continuation) {
        // Arity 2 matches Function2: a CoroutineScope receiver and the continuation.
        super(2, continuation);
        where = signalview;
        over = signalmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FullScreenSignalContinuation(where, over, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((FullScreenSignalContinuation)create((CoroutineScope)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is read but never returned, since the body has no suspension point.
        CoroutineSingletons _tmp = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Fails first, so a failed resume never reaches the view.
        ResultKt.throwOnFailure(obj);
        where.updateSignal(over);
        return Unit.INSTANCE;
    }
}
