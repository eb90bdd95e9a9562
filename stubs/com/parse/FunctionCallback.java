// Stand-in for com.parse.FunctionCallback of the Parse Android SDK (not served by Maven).
package com.parse;

public interface FunctionCallback<T> {
    void done(T object, ParseException e);
}
