/*
 * Delivers a list of parkings to the callback registered for a request, as a coroutine body that
 * finishes without suspending. The constructor captures the event and the list. create copies both
 * into a fresh instance bound to a new continuation, and invoke runs create and then invokeSuspend
 * on that copy. invokeSuspend looks up the callback in the manager's shared map by the event's
 * request ID, calls it if present, then deletes the entry.
 */
package app.cits;

import landeto.cits.sdk.core.model.response.parking.ParkingsNearEvent;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "nl.talririx.fmcore.managers.cits.CitsManager$onParkingBaseEvent$1", f = "CitsManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ParkingsNearEventCompletion extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParkingsNearEvent parkingEvent;
    public final ArrayList parkingList;

    public ParkingsNearEventCompletion(ParkingsNearEvent parkingsNearEvent, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.parkingEvent = parkingsNearEvent;
        this.parkingList = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ParkingsNearEventCompletion(this.parkingEvent, this.parkingList, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ParkingsNearEventCompletion) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failure, so a failed resume never reaches the
        // callback or the map.
        ResultKt.throwOnFailure(obj);
        HashMap callbacks = CitsManager.INSTANCE.getParkingCallbacks();
        Function1 callback = (Function1) callbacks.get(this.parkingEvent.getRequestID());
        if (callback != null) {
            callback.invoke(this.parkingList);
        }
        // The entry is removed whether or not a callback was found, so a second event with the
        // same ID finds nothing unless a new callback was registered in between.
        callbacks.remove(this.parkingEvent.getRequestID());
        return Unit.INSTANCE;
    }
}
