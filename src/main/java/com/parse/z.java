/*
 * Bolts continuation that forwards the finished task to CachedCurrentUserController.h and returns
 * exactly what it gives back.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class z implements Continuation {
    @Override
    public final Object then(Task task) {
        return CachedCurrentUserController.h(task);
    }
}
