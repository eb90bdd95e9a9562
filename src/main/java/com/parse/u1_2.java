/*
 * Bolts continuation that forwards the finished task to OfflineQueryLogic$2.a and returns exactly
 * what it gives back.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class u1_2 implements Continuation {
    @Override
    public final Object then(Task task) {
        return OfflineQueryLogic$2.a(task);
    }
}
