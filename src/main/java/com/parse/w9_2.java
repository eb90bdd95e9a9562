/*
 * Bolts continuation that saves a ParseObject, the pinning queue, a REST command and a completion
 * source, then passes all four with the finished task to ParsePinningEventuallyQueue.h.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class w9_2 implements Continuation {
    /**
     * The constructor takes the object first, but the object is stored in field c and the queue in
     * field a.
     */
    public w9_2(ParseObject c, ParsePinningEventuallyQueue a, ParseRESTCommand b, TaskCompletionSource d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public final ParsePinningEventuallyQueue a;
    public final ParseRESTCommand b;
    public final ParseObject c;
    public final TaskCompletionSource d;
    /**
     * The helper takes the object, queue and command, then the finished task, then the completion
     * source.
     */
    @Override
    public final Object then(Task task) {
        return ParsePinningEventuallyQueue.h(this.c, this.a, this.b, task, this.d);
    }
}
