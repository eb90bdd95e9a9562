/*
 * Bolts continuation that passes the finished task to OfflineStore.N and returns its result
 * unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class v3_2 implements Continuation {
    @Override
    public final Object then(Task task) {
        return OfflineStore.N(task);
    }
}
