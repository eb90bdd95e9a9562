/*
 * Holds the state for resuming manager.getReportsOnRoute. It stores the result passed on resume, a
 * label, and a routes slot. On resume it calls getReportsOnRoute again with a null route and
 * itself as the continuation.
 */
package route.reports;

import data.routes.fm.TalririxRoute;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "nl.talririx.managers.report.ReportsOnRouteManager",
        f = "ReportsOnRouteManager.kt",
        l = {127},
        m = "getReportsOnRoute",
        v = 2
)
public final class GetReportsOnRouteContinuation extends ContinuationImpl {

    // A field that can hold a TalririxRoute across the suspension. This class only declares it and
    // never reads or writes it.
    public TalririxRoute routes;
    public Object result;
    public int label;
    public final ReportsOnRouteManager manager;

    public GetReportsOnRouteContinuation(ReportsOnRouteManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Setting bit 31 flags the label, so label 0 becomes 0x80000000. getReportsOnRoute can
        // test this bit to tell a resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return manager.getReportsOnRoute(null, this);
    }
}
