// Stand-in for com.parse.GetCallback of the Parse Android SDK (not served by Maven).
package com.parse;

public interface GetCallback<T extends ParseObject> {
    void done(T object, ParseException e);
}
