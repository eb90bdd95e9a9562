package app.database2;

import app.checkout.LauncherCallbackLambda;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.data.databases.DestinationRepository;
import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that loads all destinations of one group and hands the list to the callback.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.data.databases.DefaultDestinationRepository$findDestinationsByDestinationGroup$1", f = "DefaultDestinationRepository.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FindDestinationsByGroupAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ DestinationRepository this$0;
    public final /* synthetic */ int groupID;
    public final /* synthetic */ LauncherCallbackLambda callback;

    public FindDestinationsByGroupAction(LauncherCallbackLambda callback, DestinationRepository destinationRepository, int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.this$0 = destinationRepository;
        this.groupID = i;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // Builds a fresh instance carrying the same callback, repository and group id.
        FindDestinationsByGroupAction iVar = new FindDestinationsByGroupAction(this.callback, this.this$0, this.groupID, completion);
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) iVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy and runs its body at once with the unit value as input.
        return ((FindDestinationsByGroupAction) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The list goes to the callback as returned; unlike the recent-destinations action, an
        // empty list is not turned into null.
        List<Destination> byGroup = this.this$0.dao.getDestinationsByGroup(this.groupID);
        this.callback.invoke((Object) byGroup);
        return Unit.INSTANCE;
    }
}
