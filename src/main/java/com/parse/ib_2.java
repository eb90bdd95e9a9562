/*
 * Bolts continuation that forwards the finished task to ParseSQLiteDatabase.p and returns exactly
 * what it gives back.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ib_2 implements Continuation {
    @Override
    public final Object then(Task task) {
        return ParseSQLiteDatabase.p(task);
    }
}
