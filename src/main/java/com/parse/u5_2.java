/*
 * Bolts continuation that passes the finished task to ParseFile.z and returns its result
 * unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class u5_2 implements Continuation {
    @Override
    public final Object then(Task task) {
        return ParseFile.z(task);
    }
}
