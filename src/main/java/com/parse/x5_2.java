/*
 * Bolts continuation that saves a ParseFile, a progress callback, an earlier task and a string,
 * then passes them with the finished task to ParseFile.t.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class x5_2 implements Continuation {
    public x5_2(ParseFile a, ProgressCallback c, Task d, String b) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public final ParseFile a;
    public final String b;
    public final ProgressCallback c;
    public final Task d;
    /**
     * ParseFile.t takes the callback before the saved task, and the finished task goes between the
     * saved task and the string.
     */
    @Override
    public final Object then(Task task) {
        return ParseFile.t(this.a, this.c, this.d, task, this.b);
    }
}
