/*
 * Bolts continuation that passes the finished task to Parse.b and returns its result unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class s4_2 implements Continuation {
    @Override
    public final Object then(Task task) {
        return Parse.b(task);
    }
}
