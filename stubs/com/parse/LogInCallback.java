// Stand-in for com.parse.LogInCallback of the Parse Android SDK (not served by Maven).
package com.parse;

public interface LogInCallback {
    void done(ParseUser user, ParseException e);
}
