/*
 * Coroutine body that loads the Destinations of one group through the repository's dao field and
 * delivers the list to a LauncherCallbackLambda. create copies the repository, group id and
 * callback into a new instance tied to the given completion. invoke creates that instance and runs
 * it straight away, and invokeSuspend runs the query and the callback in one pass without
 * suspending.
 */
package app.database2;

import app.checkout.LauncherCallbackLambda;

import ec.i_2;

import java.util.List;

import functions2.p;

import nl.talririx.fmcore.data.databases.DestinationRepository;
import nl.talririx.fmcore.models.data.destinations.Destination;

import yb.b0_2;
import yb.o_2;

import app.core.async.e0_2;

@ec.e_2(c = "nl.talririx.fmcore.data.databases.DefaultDestinationRepository$findDestinationsByDestinationGroup$1", f = "DefaultDestinationRepository.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FindDestinationsByGroupAction extends i_2 implements p {
    public final /* synthetic */ DestinationRepository this$0;
    public final /* synthetic */ int groupID;
    public final /* synthetic */ LauncherCallbackLambda callback;

    public FindDestinationsByGroupAction(LauncherCallbackLambda callback, DestinationRepository destinationRepository, int i, cc.e_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.this$0 = destinationRepository;
        this.groupID = i;
    }

    @Override
    public final cc.e_2<b0_2> create(Object obj, cc.e_2<?> completion) {
        FindDestinationsByGroupAction iVar = new FindDestinationsByGroupAction(this.callback, this.this$0, this.groupID, completion);
        return (cc.e_2<b0_2>) (cc.e_2) iVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FindDestinationsByGroupAction) (Object) create((e0_2) obj, (cc.e_2) obj2)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dc.a_2 suspended2 = dc.a_2.COROUTINE_SUSPENDED;
        o_2.b(obj);
        // The list from findByGroup goes to the callback unchanged; unlike the recent-destinations
        // action, no empty check is made here.
        List<Destination> byGroup = this.this$0.dao.findByGroup(this.groupID);
        this.callback.invoke((Object) byGroup);
        return b0_2.a;
    }
}
