/*
 * Holds the saved state of a suspended incident update so that it can resume where it stopped. The
 * DAO and the incident list are kept across its two suspension points, and label records which
 * point to resume from.
 */
package incidents;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.data.databases.reports.incidents.DbIncidentDao", f = "DbIncidentDao.kt", l = {76, 77}, m = "updateIncidentsForCountry$suspendImpl", v = 2)
public final class UpdateIncidentsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public IncidentDao dao;
    public List incidents;
    public int label;
    public Object result;
    public int signature;
    public final IncidentDao owner;

    public UpdateIncidentsContinuation(IncidentDao owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.signature |= Integer.MIN_VALUE;
        // Re-enters replaceIncidentsByApiSource with this continuation; null and 0 are passed
        // because on a resumed call the saved fields, not the arguments, carry the state.
        return this.owner.replaceIncidentsByApiSource(null, 0, this);
    }
}
