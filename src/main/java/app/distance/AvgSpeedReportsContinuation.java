/*
 * Carries the suspension state of ReportsLoader.getReportsByGeoHashArea: the value it resumes with
 * and a label for where it stopped.
 */
package app.distance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmcore.service.task.distance.AvgSpeedCheckTask$alertReportsRepository$1", f = "AvgSpeedCheckTask.kt", l = {82, 84, 84}, m = "getReportsByGeoHashArea", v = 2)
public final class AvgSpeedReportsContinuation extends ContinuationImpl {
    public Object result;
    public final AvgSpeedCheckTask.ReportsLoader this$0;
    public int label;

    public AvgSpeedReportsContinuation(AvgSpeedCheckTask.ReportsLoader reportsLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = reportsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit flags a resume, so the re-entered method reuses this object and takes its
        // state from it rather than from the null argument.
        label |= Integer.MIN_VALUE;
        return this.this$0.getReportsByGeoHashArea(null, this);
    }
}
