/*
 * Bolts continuation that saves a string and a map, then passes both with the finished task to
 * ParseUser.J0.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.Map;

public final class rc_2 implements Continuation {
    public rc_2(String a, Map b) {
        this.a = a;
        this.b = b;
    }

    public final String a;
    public final Map b;
    /**
     * The helper takes the string, then the map, then the finished task last.
     */
    @Override
    public final Object then(Task task) {
        return ParseUser.J0(this.a, this.b, task);
    }
}
