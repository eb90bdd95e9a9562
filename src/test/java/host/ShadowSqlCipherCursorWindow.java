/*
 * Makes sqlcipher-android's cursor window natives run on the host by passing each one, by name, to
 * the native of the same name on the framework CursorWindow through one shared FrameworkNatives
 * holder. nativeCreate loads Robolectric's native runtime and returns the window pointer that
 * every other method takes. A window is given its column count, gets rows from nativeAllocRow, is
 * filled with the put methods and is read back with the get methods until nativeDispose frees it.
 */
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;

/** sqlcipher-android's cursor window on this host: Robolectric's native cursor window (see ShadowSqlCipherConnection). */
@Implements(className = "net.zetetic.database.CursorWindow", isInAndroidSdk = false)
public class ShadowSqlCipherCursorWindow {
    /**
     * The single forwarder every method below shares, naming the framework class whose natives get
     * the calls.
     */
    private static final FrameworkNatives WINDOW = new FrameworkNatives("android.database.CursorWindow");

    @Implementation
    protected static long nativeCreate(String name, int cursorWindowSize) {
        // Loading here too means a window can be made before any connection has been opened.
        DefaultNativeRuntimeLoader.injectAndLoad();
        return (long) WINDOW.call("nativeCreate", name, cursorWindowSize);
    }

    @Implementation
    protected static void nativeDispose(long windowPtr) {
        WINDOW.call("nativeDispose", windowPtr);
    }

    @Implementation
    protected static String nativeGetName(long windowPtr) {
        return (String) WINDOW.call("nativeGetName", windowPtr);
    }

    @Implementation
    protected static void nativeClear(long windowPtr) {
        WINDOW.call("nativeClear", windowPtr);
    }

    @Implementation
    protected static int nativeGetNumRows(long windowPtr) {
        return (int) WINDOW.call("nativeGetNumRows", windowPtr);
    }

    @Implementation
    protected static boolean nativeSetNumColumns(long windowPtr, int columnNum) {
        return (boolean) WINDOW.call("nativeSetNumColumns", windowPtr, columnNum);
    }

    /**
     * False when the window has no room for another row.
     */
    @Implementation
    protected static boolean nativeAllocRow(long windowPtr) {
        return (boolean) WINDOW.call("nativeAllocRow", windowPtr);
    }

    /**
     * Drops the newest row, so a row that was only partly filled can be taken back.
     */
    @Implementation
    protected static void nativeFreeLastRow(long windowPtr) {
        WINDOW.call("nativeFreeLastRow", windowPtr);
    }

    /**
     * The int is one of Cursor's FIELD_TYPE_ codes for that cell.
     */
    @Implementation
    protected static int nativeGetType(long windowPtr, int row, int column) {
        return (int) WINDOW.call("nativeGetType", windowPtr, row, column);
    }

    @Implementation
    protected static byte[] nativeGetBlob(long windowPtr, int row, int column) {
        return (byte[]) WINDOW.call("nativeGetBlob", windowPtr, row, column);
    }

    @Implementation
    protected static String nativeGetString(long windowPtr, int row, int column) {
        return (String) WINDOW.call("nativeGetString", windowPtr, row, column);
    }

    @Implementation
    protected static long nativeGetLong(long windowPtr, int row, int column) {
        return (long) WINDOW.call("nativeGetLong", windowPtr, row, column);
    }

    @Implementation
    protected static double nativeGetDouble(long windowPtr, int row, int column) {
        return (double) WINDOW.call("nativeGetDouble", windowPtr, row, column);
    }

    /**
     * The value comes before row and column in the put natives; each put returns false when the
     * window lacks space for it.
     */
    @Implementation
    protected static boolean nativePutBlob(long windowPtr, byte[] value, int row, int column) {
        return (boolean) WINDOW.call("nativePutBlob", windowPtr, value, row, column);
    }

    @Implementation
    protected static boolean nativePutString(long windowPtr, String value, int row, int column) {
        return (boolean) WINDOW.call("nativePutString", windowPtr, value, row, column);
    }

    @Implementation
    protected static boolean nativePutLong(long windowPtr, long value, int row, int column) {
        return (boolean) WINDOW.call("nativePutLong", windowPtr, value, row, column);
    }

    @Implementation
    protected static boolean nativePutDouble(long windowPtr, double value, int row, int column) {
        return (boolean) WINDOW.call("nativePutDouble", windowPtr, value, row, column);
    }

    /**
     * Stores a null cell; this can fail like the other puts, so the boolean is passed back.
     */
    @Implementation
    protected static boolean nativePutNull(long windowPtr, int row, int column) {
        return (boolean) WINDOW.call("nativePutNull", windowPtr, row, column);
    }
}
