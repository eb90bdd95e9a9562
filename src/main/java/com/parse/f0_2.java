/*
 * Bolts continuation that forwards the finished task to EventuallyPin.w0 and returns exactly what
 * it gives back.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class f0_2 implements Continuation {
    @Override
    public final Object then(Task task) {
        return EventuallyPin.w0(task);
    }
}
