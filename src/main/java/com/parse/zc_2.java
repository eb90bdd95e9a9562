/*
 * Bolts continuation that saves a user, two strings and a map, then passes them with the finished
 * task to ParseUser.v0.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.Map;

public final class zc_2 implements Continuation {
    public zc_2(ParseUser a, String b, Map c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public final ParseUser a;
    public final String b;
    public final Map c;
    public final String d;
    /**
     * The helper takes the second string before the map, which swaps the last two fields, and the
     * finished task comes last.
     */
    @Override
    public final Object then(Task task) {
        return ParseUser.v0(this.a, this.b, this.d, this.c, task);
    }
}
