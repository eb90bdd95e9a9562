/*
 * Bolts continuation that forwards the finished task to ParseSession.w0 and returns exactly what
 * it gives back.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class yb_2 implements Continuation {
    @Override
    public final Object then(Task task) {
        return ParseSession.w0(task);
    }
}
