/*
 * Bolts continuation that saves a ParseFile, a progress callback, an earlier task and a string,
 * then passes them with the finished task to ParseFile.u.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class l5_2 implements Continuation {
    public l5_2(ParseFile a, ProgressCallback d, Task b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public final ParseFile a;
    public final Task b;
    public final String c;
    public final ProgressCallback d;
    /**
     * ParseFile.u takes the callback before the saved task, and the finished task goes between the
     * saved task and the string.
     */
    @Override
    public final Object then(Task task) {
        return ParseFile.u(this.a, this.d, this.b, task, this.c);
    }
}
