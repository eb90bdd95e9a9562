/*
 * A coroutine continuation for ReportTraceTask's report lookup. When resumed, it stores the
 * result, sets the top bit of label and calls loadReports on the task with itself as the
 * continuation.
 */
package app.tasks2;

import android.location.Location;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmcore.tasks.ReportTraceTask", f = "ReportTraceTask.kt", l = {59, 60, 61, 64, 65, 68, 69, 72, 73, 74, 77, 78}, m = "getReportsInRange", v = 2)
public final class GetReportsInRangeContinuation extends ContinuationImpl {
    // The list and location fields are public and mutable; this class neither reads nor writes
    // them.
    public List accidents;
    public List radars;
    public List speedCameras;
    public final ReportTraceTask task;
    public List trafficJams;
    public Location location;
    public List reportsInRange;
    public Object result;
    public int label;

    public GetReportsInRangeContinuation(ReportTraceTask task, ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes; for example, a label of 3 becomes Integer.MIN_VALUE | 3.
        this.label |= Integer.MIN_VALUE;
        // The companion instance is read but not used.
        ReportTraceTask.Companion companion = ReportTraceTask.Companion;
        // Both arguments are null; whatever loadReports returns, including a suspension marker, is
        // returned unchanged.
        return this.task.loadReports(null, null, this);
    }
}
