/*
 * Bolts continuation that passes the finished task to ParseConfig.c and returns its result
 * unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class e5_2 implements Continuation {
    @Override
    public final Object then(Task task) {
        return ParseConfig.c(task);
    }
}
