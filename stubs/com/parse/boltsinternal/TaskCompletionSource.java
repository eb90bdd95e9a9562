// Stand-in for com.parse.boltsinternal.TaskCompletionSource of the Parse Android SDK (not served by Maven).
package com.parse.boltsinternal;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.complete(result, null)) throw new IllegalStateException("Task already completed");
    }

    public void setError(Exception error) {
        if (!task.complete(null, error)) throw new IllegalStateException("Task already completed");
    }
}
