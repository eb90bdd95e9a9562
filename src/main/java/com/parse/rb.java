/*
 * Bolts continuation that forwards the finished task to ParseSQLiteDatabase.n and returns exactly
 * what it gives back.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class rb implements Continuation {
    @Override
    public final Object then(Task task) {
        return ParseSQLiteDatabase.n(task);
    }
}
