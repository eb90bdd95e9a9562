/*
 * Bolts continuation that passes the finished task to ParseObject.m0 and returns its result
 * unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class w6 implements Continuation {
    @Override
    public final Object then(Task task) {
        return ParseObject.m0(task);
    }
}
