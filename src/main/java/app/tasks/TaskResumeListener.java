/*
 * Completion callback that forwards a Task's outcome to the continuation stored at construction.
 * An exception becomes a failure result, and a cancelled task calls l(null). Any other outcome
 * passes task.getResult() to resumeWith.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;

import app.core.async.m;

public final class TaskResumeListener<TResult> implements OnCompleteListener {
    public final m continuation;

    public TaskResumeListener(final m continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(final Task task) {
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.l(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
