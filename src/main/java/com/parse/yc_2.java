/*
 * Bolts continuation that passes the finished task to ParseUser.T0 and returns its result
 * unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class yc_2 implements Continuation {
    @Override
    public final Object then(Task task) {
        return ParseUser.T0(task);
    }
}
