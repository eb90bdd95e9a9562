/*
 * Bolts continuation that saves a list and a string, then hands both to ParseObject.j0 with the
 * finished task.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class e7_2 implements Continuation {
    public e7_2(List a, String b) {
        this.a = a;
        this.b = b;
    }

    public final List a;
    public final String b;
    /**
     * ParseObject.j0 gets the string first, then the list, then the task, which is not the field
     * order.
     */
    @Override
    public final Object then(Task task) {
        return ParseObject.j0(this.b, this.a, task);
    }
}
