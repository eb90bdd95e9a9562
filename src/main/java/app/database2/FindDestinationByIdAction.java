package app.database2;

import ec.i_2;

import functions2.l_2;
import functions2.p;

import nl.talririx.fmcore.data.databases.DestinationRepository;
import nl.talririx.fmcore.models.data.destinations.Destination;

import yb.b0_2;
import yb.o_2;

import app.core.async.e0_2;

/**
 * Coroutine body that looks up one destination by id and passes the result to the callback.
 */
@ec.e_2(c = "nl.talririx.fmcore.data.databases.DefaultDestinationRepository$findDestinationByID$1", f = "DefaultDestinationRepository.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FindDestinationByIdAction extends i_2 implements p {
    public final /* synthetic */ DestinationRepository this$0;
    public final /* synthetic */ long id;
    public final /* synthetic */ l_2<Destination, b0_2> callback;

    public FindDestinationByIdAction(l_2<? super Destination, b0_2> callback, DestinationRepository destinationRepository, long j,
            cc.e_2<? super FindDestinationByIdAction> continuation) {
        super(2, (cc.e_2) continuation);
        this.callback = (l_2<Destination, b0_2>) callback;
        this.this$0 = destinationRepository;
        this.id = j;
    }

    @Override
    public final cc.e_2<b0_2> create(Object obj, cc.e_2<?> completion) {
        // Builds a fresh instance with the same callback, repository and id, so each run starts
        // from its own state.
        FindDestinationByIdAction fVar = new FindDestinationByIdAction(this.callback, this.this$0, this.id, (cc.e_2) completion);
        return (cc.e_2<b0_2>) (cc.e_2) fVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy and runs its body at once with the unit value as input.
        return ((FindDestinationByIdAction) (Object) create((e0_2) obj, (cc.e_2) obj2)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dc.a_2 suspended2 = dc.a_2.COROUTINE_SUSPENDED;
        o_2.b(obj);
        // The lookup runs inside the coroutine body, and whatever findById returns goes to the
        // callback unchanged.
        Destination byID = this.this$0.dao.findById(this.id);
        this.callback.invoke(byID);
        return b0_2.a;
    }
}
