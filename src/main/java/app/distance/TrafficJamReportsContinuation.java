/*
 * Keeps the state of TrafficJamTask.AlertReportsRepository.getReportsByGeoHashArea across
 * suspensions: the result it resumes with and its resume label.
 */
package app.distance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmcore.service.task.distance.TrafficJamTask$alertReportsRepository$1", f = "TrafficJamTask.kt", l = {43, 45, 45}, m = "getReportsByGeoHashArea", v = 2)
public final class TrafficJamReportsContinuation extends ContinuationImpl {
    public Object result;
    public final TrafficJamTask.AlertReportsRepository this$0;
    public int label;

    public TrafficJamReportsContinuation(TrafficJamTask.AlertReportsRepository alertReportsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = alertReportsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit distinguishes a resume from a first call, letting
        // getReportsByGeoHashArea reuse this continuation and restore its place from label.
        label |= Integer.MIN_VALUE;
        return this.this$0.getReportsByGeoHashArea(null, this);
    }
}
