/*
 * Hands a trip-advice response to the callback registered under its request ID, as a coroutine
 * body that completes without suspending. The response is the only captured value: it supplies the
 * lookup key and is also the callback's argument. create rebuilds the lambda for a new
 * continuation, and invoke runs create and then invokeSuspend on the copy. invokeSuspend reads the
 * manager's shared callback map, calls the match if there is one, and deletes the entry.
 */
package app.cits;

import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdviceResponse;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "nl.talririx.fmcore.managers.cits.CitsManager$onParkingBaseEvent$2", f = "CitsManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class TripAdviceCompletion extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParkingsTripAdviceResponse tripAdviceResponse;

    public TripAdviceCompletion(ParkingsTripAdviceResponse parkingsTripAdviceResponse, Continuation continuation) {
        super(2, continuation);
        this.tripAdviceResponse = parkingsTripAdviceResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TripAdviceCompletion(this.tripAdviceResponse, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((TripAdviceCompletion) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, before any callback lookup happens.
        ResultKt.throwOnFailure(obj);
        HashMap<String, Function1<ParkingsTripAdviceResponse, Unit>> callbacks = CitsManager.INSTANCE.getTripAdviceCallbacks();
        Function1 callback = callbacks.get(this.tripAdviceResponse.getRequestID());
        if (callback != null) {
            callback.invoke(this.tripAdviceResponse);
        }
        // Removal also runs when no callback matched, so an unknown ID is silently ignored and an
        // answered ID leaves no entry behind.
        callbacks.remove(this.tripAdviceResponse.getRequestID());
        return Unit.INSTANCE;
    }
}
