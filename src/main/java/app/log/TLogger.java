/*
 * Logs under tags made by prefixing "TRuntime." to masterTag, and acts only when Log.isLoggable
 * allows that level; logError writes the message and exception through Log.e.
 */
package app.log;

import android.util.Log;

public final class TLogger {
	public TLogger() {}

	public static void logDebug(String masterTag, Object subtag, String msg) {
		String tag = "TRuntime.".concat(masterTag);
		if (Log.isLoggable(tag, Log.DEBUG)) {
			String.format(msg, subtag);
		}
	}

	public static void logError(String masterTag, String msg, Exception ex) {
		String tag = "TRuntime.".concat(masterTag);
		if (Log.isLoggable(tag, Log.ERROR)) {
			Log.e(tag, msg, ex);
		}
	}
}
