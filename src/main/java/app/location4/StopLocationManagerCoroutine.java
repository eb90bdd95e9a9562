/*
 * Coroutine body that detaches both stored listener states from location updates, first the "gps"
 * one and then the "network" one, using the provider's context and the result of its toJson(). It
 * finishes in one step without suspending and returns Unit.
 */
package app.location4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import locationutil.LocationManagerHelper;

@DebugMetadata(c = "nl.talririx.fmcore.service.location.android.AndroidLocationProvider$stopLocationManager$1", f = "AndroidLocationProvider.kt", l = {}, m = "invokeSuspend", v = 2)
public final class StopLocationManagerCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Provider whose gpsListener, networkListener, context and toJson() are read each time the
    // body runs.
    public final AndroidLocationProvider this$0;

    public StopLocationManagerCoroutine(AndroidLocationProvider androidLocationProvider, Continuation<? super StopLocationManagerCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.this$0 = androidLocationProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new StopLocationManagerCoroutine(this.this$0, (Continuation) continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        // Creates a new instance and runs its body at once with Unit as the resume value.
        return ((StopLocationManagerCoroutine) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any listener is
        // removed.
        ResultKt.throwOnFailure(obj);
        LocationRequestState locationRequestState = this.this$0.gpsListener;
        LocationManagerHelper.removeUpdates(this.this$0.toJson(), this.this$0.context, locationRequestState, "gps");
        LocationRequestState locationRequestState2 = this.this$0.networkListener;
        LocationManagerHelper.removeUpdates(this.this$0.toJson(), this.this$0.context, locationRequestState2, "network");
        return Unit.INSTANCE;
    }
}
