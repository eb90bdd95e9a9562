/*
 * Bolts continuation that saves a ParseObject, the pinning queue, a REST command and a completion
 * source, then passes all four with the finished task to ParsePinningEventuallyQueue.b.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class p9_2 implements Continuation {
    /**
     * The constructor takes the object first and the queue second, while the fields name the queue
     * a and the object b.
     */
    public p9_2(ParseObject b, ParsePinningEventuallyQueue a, ParseRESTCommand c, TaskCompletionSource d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public final ParsePinningEventuallyQueue a;
    public final ParseObject b;
    public final ParseRESTCommand c;
    public final TaskCompletionSource d;
    /**
     * The helper takes the object, queue and command, then the finished task, then the completion
     * source.
     */
    @Override
    public final Object then(Task task) {
        return ParsePinningEventuallyQueue.b(this.b, this.a, this.c, task, this.d);
    }
}
