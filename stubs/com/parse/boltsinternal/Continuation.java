// Stand-in for com.parse.boltsinternal.Continuation of the Parse Android SDK (not served by Maven).
package com.parse.boltsinternal;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
