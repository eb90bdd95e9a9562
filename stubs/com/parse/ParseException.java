// Stand-in for com.parse.ParseException of the Parse Android SDK (not served by Maven).
package com.parse;

/**
 * Only a few of the SDK's error codes are defined here; the SDK's ParseException defines many
 * more.
 */
public class ParseException extends Exception {
    public static final int OTHER_CAUSE = -1;
    public static final int CONNECTION_FAILED = 100;
    public static final int OBJECT_NOT_FOUND = 101;
    public static final int INVALID_JSON = 107;
    public static final int SCRIPT_ERROR = 141;
    public static final int USERNAME_TAKEN = 202;
    public static final int INVALID_SESSION_TOKEN = 209;

    private final int code;

    public ParseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ParseException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public ParseException(Throwable cause) {
        super(cause);
        this.code = OTHER_CAUSE;
    }

    public int getCode() {
        return code;
    }
}
