/*
 * Suspension state for IncidentTask.AlertReportsRepository.getReportsByGeoHashArea, keeping the
 * resume value and the resume point between suspensions.
 */
package app.distance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmcore.service.task.distance.IncidentTask$alertReportsRepository$1", f = "IncidentTask.kt", l = {53, 54}, m = "getReportsByGeoHashArea", v = 2)
public final class IncidentReportsContinuation extends ContinuationImpl {
    public Object result;
    public final IncidentTask.AlertReportsRepository this$0;
    public int label;

    public IncidentReportsContinuation(IncidentTask.AlertReportsRepository alertReportsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = alertReportsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR-ing in Integer.MIN_VALUE marks this as a resume, so the called method can tell it
        // from a fresh call and reuse this continuation instead of making another.
        label |= Integer.MIN_VALUE;
        return this.this$0.getReportsByGeoHashArea(null, this);
    }
}
