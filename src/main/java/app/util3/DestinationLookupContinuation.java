/*
 * Suspend lambda that resolves the Destination for a TalririxRoute from the DestinationDatabase
 * singleton. It tries the route's end coordinates first and then its destinationId. It has no
 * suspension points, so one invokeSuspend call runs both lookups to completion on whatever
 * dispatcher runs it and returns the found value directly.
 */
package app.util3;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import data.routes.fm.TalririxRoute;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nl.talririx.fmcore.data.databases.DestinationDatabase;
import nl.talririx.fmcore.models.data.destinations.Destination;

@DebugMetadata(c = "nl.talririx.extensions.TalririxRoute_ExtensionsKt$toDestination$destination$1", f = "TalririxRoute+Extensions.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DestinationLookupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TalririxRoute route;
    public final Context context;

    public DestinationLookupContinuation(TalririxRoute route, Context context, Continuation<? super DestinationLookupContinuation> completion) {
        super(2, (Continuation) completion);
        this.route = route;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start builds a fresh instance with the same route and context and the new
        // completion.
        return (Continuation<Unit>) (Continuation) new DestinationLookupContinuation(this.route, this.context, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the instance for this scope and completion and runs it at once, with Unit as the
        // initial result.
        return ((DestinationLookupContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any database access
        // happens.
        ResultKt.throwOnFailure($result);
        TalririxRoute currentRoute = this.route;
        Context context = this.context;
        LatLng endLocation = currentRoute.route.getEndLocation();
        // Prefer a stored destination at the route's end location, else look it up by id.
        if (endLocation != null) {
            // A null end location skips this query, and a null match falls through; both cases go
            // to the id lookup below.
            Destination destinationAtEnd = DestinationDatabase.Companion.getInstance(context).getDestinationDao().findByLocation(endLocation.latitude, endLocation.longitude);
            if (destinationAtEnd != null) {
                Destination it = destinationAtEnd;
                return it;
            }
        }
        return DestinationDatabase.Companion.getInstance(context).getDestinationDao().findById(currentRoute.destinationId);
    }
}
