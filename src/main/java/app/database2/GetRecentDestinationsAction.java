/*
 * Coroutine body that reads the active destinations from the repository's DAO and reports them to
 * a callback, turning an empty result into null. As in the other repository actions, create copies
 * the captured repository and callback into a new instance for the given completion. invoke
 * creates and runs that instance, and invokeSuspend finishes in one pass without suspending.
 */
package app.database2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.data.databases.DestinationRepository;
import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.data.databases.DefaultDestinationRepository$getRecentDestinations$1", f = "DefaultDestinationRepository.kt", l = {}, m = "invokeSuspend", v = 2)
public final class GetRecentDestinationsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ DestinationRepository this$0;
    public final /* synthetic */ Function1<List<Destination>, Unit> callback;

    public GetRecentDestinationsAction(Function1<? super List<Destination>, Unit> function1, DestinationRepository destinationRepository,
            kotlin.coroutines.Continuation<? super GetRecentDestinationsAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.callback = (Function1<List<Destination>, Unit>) (Function1) function1;
        this.this$0 = destinationRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        GetRecentDestinationsAction fVar = new GetRecentDestinationsAction(this.callback, this.this$0, (kotlin.coroutines.Continuation) completion);
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) fVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetRecentDestinationsAction) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before the DAO is touched.
        ResultKt.throwOnFailure(obj);
        // isEmpty is called on this result directly, so getActiveDestinations must not return
        // null.
        Collection recent = this.this$0.getDao().getActiveDestinations();
        // The callback sees either a non-empty collection or null: zero active destinations gives
        // null, while three gives the same three-element collection.
        Collection emptyToNull = recent.isEmpty() ? null : recent;
        ((Function1) this.callback).invoke(emptyToNull);
        return Unit.INSTANCE;
    }
}
