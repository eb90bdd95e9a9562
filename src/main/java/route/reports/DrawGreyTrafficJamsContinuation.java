/*
 * Holds the state for resuming ReportsOnRouteManager.drawGreyTrafficJams. It keeps the resumed
 * result and a label. On resume it calls that static method again with its manager, null as the
 * second argument, and itself as the continuation.
 */
package route.reports;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "nl.talririx.managers.report.ReportsOnRouteManager",
        f = "ReportsOnRouteManager.kt",
        l = {157},
        m = "drawGreyTrafficJams",
        v = 2
)
public final class DrawGreyTrafficJamsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ReportsOnRouteManager manager;

    public DrawGreyTrafficJamsContinuation(ReportsOnRouteManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 flags the label, so label 1 becomes 0x80000001. drawGreyTrafficJams can
        // test this bit to tell a resume apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return ReportsOnRouteManager.drawGreyTrafficJams(this.manager, null, this);
    }
}
