/*
 * Bolts continuation that forwards the finished task to NetworkQueryController.c and returns
 * exactly what it gives back.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class s0_2 implements Continuation {
    @Override
    public final Object then(Task task) {
        return NetworkQueryController.c(task);
    }
}
