/*
 * Bolts continuation that forwards the finished task to ParsePinningEventuallyQueue.x and returns
 * exactly what it gives back.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class v9_2 implements Continuation {
    @Override
    public final Object then(Task task) {
        return ParsePinningEventuallyQueue.x(task);
    }
}
