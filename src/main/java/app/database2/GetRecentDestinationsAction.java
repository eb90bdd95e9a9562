package app.database2;

import ec.i_2;

import java.util.Collection;
import java.util.List;

import functions2.l_2;
import functions2.p;

import nl.talririx.fmcore.data.databases.DestinationRepository;
import nl.talririx.fmcore.models.data.destinations.Destination;

import yb.b0_2;
import yb.o_2;

import app.core.async.e0_2;

/**
 * Coroutine body that loads recent destinations and reports them through the callback.
 */
@ec.e_2(c = "nl.talririx.fmcore.data.databases.DefaultDestinationRepository$getRecentDestinations$1", f = "DefaultDestinationRepository.kt", l = {}, m = "invokeSuspend", v = 2)
public final class GetRecentDestinationsAction extends i_2 implements p {
    public final /* synthetic */ DestinationRepository this$0;
    public final /* synthetic */ l_2<List<Destination>, b0_2> callback;

    public GetRecentDestinationsAction(l_2<? super List<Destination>, b0_2> function1, DestinationRepository destinationRepository,
            cc.e_2<? super GetRecentDestinationsAction> continuation) {
        super(2, (cc.e_2) continuation);
        this.callback = (l_2<List<Destination>, b0_2>) (l_2) function1;
        this.this$0 = destinationRepository;
    }

    @Override
    public final cc.e_2<b0_2> create(Object obj, cc.e_2<?> completion) {
        // Builds a fresh instance carrying the same callback and repository.
        GetRecentDestinationsAction fVar = new GetRecentDestinationsAction(this.callback, this.this$0, (cc.e_2) completion);
        return (cc.e_2<b0_2>) (cc.e_2) fVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetRecentDestinationsAction) (Object) create((e0_2) obj, (cc.e_2) obj2)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dc.a_2 suspended2 = dc.a_2.COROUTINE_SUSPENDED;
        o_2.b(obj);
        Collection recent = this.this$0.dao.getRecent();
        // An empty result is reported as null, so the callback must treat null as no recent
        // destinations rather than expect an empty list.
        Collection emptyToNull = recent.isEmpty() ? null : recent;
        ((l_2) this.callback).invoke(emptyToNull);
        return b0_2.a;
    }
}
