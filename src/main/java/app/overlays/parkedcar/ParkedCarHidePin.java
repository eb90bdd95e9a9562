/*
 * Coroutine body that removes the parked-car pin image from the overlay's currently loaded map
 * style. create builds a fresh instance bound to the same overlay, invoke runs it with a Unit
 * result, and invokeSuspend does the work without ever suspending.
 */
package app.overlays.parkedcar;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import org.maplibre.android.maps.Style;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.overlays.parkedcar.ParkedCarOverlay$hidePin$1", f = "ParkedCarOverlay.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ParkedCarHidePin extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParkedCarOverlay this$0;

    public ParkedCarHidePin(ParkedCarOverlay $receiver, Continuation<? super ParkedCarHidePin> continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (Continuation) continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ParkedCarHidePin(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call starts a new instance, so no state carries over between runs.
        return ((ParkedCarHidePin) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resume value before the style is touched.
        ResultKt.throwOnFailure(result);
        Style style = this.this$0.getLoadedStyle();
        // With no style loaded yet there is nothing to remove, so the body ends quietly.
        if (style != null) {
            style.removeImage("parked-car-pin");
        }
        return Unit.INSTANCE;
    }
}
