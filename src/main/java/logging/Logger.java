package logging;

import android.util.Log;

/**
 * The wrong-way-driver and push clients' logger: one shared instance (DEFAULT, also INSTANCE)
 * that writes to Android's log at or above {@link #level} (an android.util.Log priority).
 */
public final class Logger {
    public static final Logger DEFAULT = new Logger();
    public static final Logger INSTANCE = DEFAULT;

    /** The lowest priority written; the clients test it before building a message. */
    public int level = Log.INFO;

    private Logger() {
    }

    private void write(int priority, String tag, String message, Throwable error) {
        if (priority < level) {
            return;
        }
        Log.println(priority, tag, error == null ? message : message + '\n' + Log.getStackTraceString(error));
    }

    public void d(String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public void i(String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public void w(String tag, String message) {
        write(Log.WARN, tag, message, null);
    }

    public void e(String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public void e(String tag, String message, Throwable error) {
        write(Log.ERROR, tag, message, error);
    }

    public void debug(String tag, String message) {
        d(tag, message);
    }

    public void info(String tag, String message) {
        i(tag, message);
    }

    public void warn(String tag, String message) {
        w(tag, message);
    }

    public void warning(String tag, String message) {
        w(tag, message);
    }

    public void error(String tag, String message) {
        e(tag, message);
    }

    public void error(String tag, String message, Throwable error) {
        e(tag, message, error);
    }
}
