/*
 * Coroutine body that looks up one Destination by its numeric id through the repository's DAO and
 * hands the result to a callback. create copies the captured repository, id and callback into a
 * fresh instance, and invoke builds that instance and runs it at once. invokeSuspend then does the
 * lookup and the callback in one pass, with no suspension point.
 */
package app.database2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.data.databases.DestinationRepository;
import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.data.databases.DefaultDestinationRepository$findDestinationByID$1", f = "DefaultDestinationRepository.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FindDestinationByIdAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured values; create copies all three into each new instance.
    public final /* synthetic */ DestinationRepository this$0;
    public final /* synthetic */ long id;
    public final /* synthetic */ Function1<Destination, Unit> callback;

    public FindDestinationByIdAction(Function1<? super Destination, Unit> callback, DestinationRepository destinationRepository, long j,
            kotlin.coroutines.Continuation<? super FindDestinationByIdAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.callback = (Function1<Destination, Unit>) callback;
        this.this$0 = destinationRepository;
        this.id = j;
    }

    // Builds a new instance with the same repository, id and callback but bound to the given
    // completion, so each launch runs on its own continuation object.
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        FindDestinationByIdAction fVar = new FindDestinationByIdAction(this.callback, this.this$0, this.id, (kotlin.coroutines.Continuation) completion);
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) fVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FindDestinationByIdAction) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value carries a failure, before any database work starts.
        ResultKt.throwOnFailure(obj);
        // The DAO call is a plain blocking call, so it runs on whatever thread executes this
        // coroutine; the callback then receives its return value as is.
        Destination byID = this.this$0.getDao().getById(this.id);
        this.callback.invoke(byID);
        return Unit.INSTANCE;
    }
}
