// Stand-in for com.parse.SaveCallback of the Parse Android SDK (not served by Maven).
package com.parse;

public interface SaveCallback {
    void done(ParseException e);
}
