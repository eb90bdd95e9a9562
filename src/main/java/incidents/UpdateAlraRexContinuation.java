package incidents;

import java.util.List;

/**
 * Resume state for updateAlraRexForCountry, which suspends at two points; label records the
 * point to resume from.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.data.databases.reports.incidents.DbIncidentDao", f = "DbIncidentDao.kt", l = {82, 83}, m = "updateAlraRexForCountry$suspendImpl", v = 2)
public final class UpdateAlraRexContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public IncidentDao dao;
    public List incidents;
    public int label;
    public Object result;
    public int signature;
    public final IncidentDao owner;

    public UpdateAlraRexContinuation(IncidentDao owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.signature |= Integer.MIN_VALUE;
        // Re-enters with null and 0; the saved fields here supply the real values.
        return this.owner.replaceIncidentsByCountry(null, 0, this);
    }
}
