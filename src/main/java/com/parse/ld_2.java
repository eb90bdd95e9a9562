/*
 * Bolts continuation that passes the finished task to TaskQueue.b and returns its result
 * unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ld_2 implements Continuation {
    @Override
    public final Object then(Task task) {
        return TaskQueue.b(task);
    }
}
