/*
 * A coroutine continuation for ReportTraceTask's periodic trace update. It stores the resumed
 * value, sets the top bit of label and calls updateTracesPeriodically again with itself as the
 * continuation.
 */
package app.tasks2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for the periodic trace update. It resumes by re-entering the periodic update.
 */
@DebugMetadata(c = "nl.talririx.fmcore.tasks.ReportTraceTask", f = "ReportTraceTask.kt", l = {51}, m = "updateTracesPeriodically", v = 2)
public final class UpdateTracesPeriodicallyContinuation extends ContinuationImpl {
    public final ReportTraceTask task;
    // Last value delivered on resumption, written before re-entry.
    public Object result;
    public int label;

    public UpdateTracesPeriodicallyContinuation(ReportTraceTask task, ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The lower bits of label stay as they were, so a label of 1 becomes Integer.MIN_VALUE |
        // 1.
        this.label |= Integer.MIN_VALUE;
        // Any value is returned unchanged, including the suspension marker.
        return task.updateTracesPeriodically(this);
    }
}
