/*
 * Makes sqlcipher-android's connection natives run on the host by passing each one, by name and
 * with its arguments, to the native of the same name on the framework's SQLiteConnection through
 * one shared FrameworkNatives holder. Only nativeOpen loads Robolectric's native runtime, so it
 * has to come before the other forwarded calls on a connection. The connection pointer it returns
 * is passed to every later method. Each statement pointer from nativePrepareStatement is then used
 * for binding, executing and counting until nativeFinalizeStatement. Keying, rekeying, the codec
 * query and custom functions are answered here and never reach the framework.
 */
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;

/**
 * The host's SQLCipher: sqlcipher-android's native library is built for devices only, so on this
 * host its connection runs on the SQLite that Robolectric ships (the same JNI surface, from the same
 * framework code). There is no cipher here: keys are taken and ignored, the files are plain SQLite.
 */
@Implements(className = "net.zetetic.database.sqlcipher.SQLiteConnection", isInAndroidSdk = false)
public class ShadowSqlCipherConnection {
    /**
     * The single forwarder every method below shares; its argument names the framework class whose
     * natives receive the calls.
     */
    private static final FrameworkNatives SQLITE = new FrameworkNatives("android.database.sqlite.SQLiteConnection");

    /**
     * Returns 0 for any key without reading the key bytes or touching the connection.
     */
    @Implementation
    protected static int nativeKey(long connectionPtr, byte[] key) {
        return 0;
    }

    /**
     * Same as nativeKey: any new key gives 0 and the connection is left as it was.
     */
    @Implementation
    protected static int nativeReKey(long connectionPtr, byte[] key) {
        return 0;
    }

    /**
     * Always false, whatever connection is open.
     */
    @Implementation
    protected static boolean nativeHasCodec() {
        return false;
    }

    @Implementation
    protected static long nativeOpen(String path, int openFlags, String label, boolean enableTrace, boolean enableProfile) {
        // Loading happens here because opening is a connection's first native step, and the later
        // forwarded calls rely on the runtime loaded at this point.
        DefaultNativeRuntimeLoader.injectAndLoad();
        // The two trailing zeros fill the framework open's extra parameters, which this signature
        // lacks; a five-argument call here becomes a seven-argument framework call.
        return (long) SQLITE.call("nativeOpen", path, openFlags, label, enableTrace, enableProfile, 0, 0);
    }

    @Implementation
    protected static void nativeClose(long connectionPtr) {
        SQLITE.call("nativeClose", connectionPtr);
    }

    /**
     * Registers nothing: the function object is dropped, and the framework never sees it.
     */
    @Implementation
    protected static void nativeRegisterCustomFunction(long connectionPtr, net.zetetic.database.sqlcipher.SQLiteCustomFunction function) {
    }

    @Implementation
    protected static void nativeRegisterLocalizedCollators(long connectionPtr, String locale) {
        SQLITE.call("nativeRegisterLocalizedCollators", connectionPtr, locale);
    }

    /**
     * The long returned is a statement pointer, taken back as statementPtr by the bind, execute
     * and count methods until nativeFinalizeStatement releases it.
     */
    @Implementation
    protected static long nativePrepareStatement(long connectionPtr, String sql) {
        return (long) SQLITE.call("nativePrepareStatement", connectionPtr, sql);
    }

    @Implementation
    protected static void nativeFinalizeStatement(long connectionPtr, long statementPtr) {
        SQLITE.call("nativeFinalizeStatement", connectionPtr, statementPtr);
    }

    /**
     * Each cast unboxes the Object the forwarder returns; a framework native with another return
     * type would fail here with a ClassCastException.
     */
    @Implementation
    protected static int nativeGetParameterCount(long connectionPtr, long statementPtr) {
        return (int) SQLITE.call("nativeGetParameterCount", connectionPtr, statementPtr);
    }

    @Implementation
    protected static boolean nativeIsReadOnly(long connectionPtr, long statementPtr) {
        return (boolean) SQLITE.call("nativeIsReadOnly", connectionPtr, statementPtr);
    }

    @Implementation
    protected static int nativeGetColumnCount(long connectionPtr, long statementPtr) {
        return (int) SQLITE.call("nativeGetColumnCount", connectionPtr, statementPtr);
    }

    @Implementation
    protected static String nativeGetColumnName(long connectionPtr, long statementPtr, int index) {
        return (String) SQLITE.call("nativeGetColumnName", connectionPtr, statementPtr, index);
    }

    /**
     * The index is SQLite's 1-based parameter position: 1 for the first '?'.
     */
    @Implementation
    protected static void nativeBindNull(long connectionPtr, long statementPtr, int index) {
        SQLITE.call("nativeBindNull", connectionPtr, statementPtr, index);
    }

    @Implementation
    protected static void nativeBindLong(long connectionPtr, long statementPtr, int index, long value) {
        SQLITE.call("nativeBindLong", connectionPtr, statementPtr, index, value);
    }

    @Implementation
    protected static void nativeBindDouble(long connectionPtr, long statementPtr, int index, double value) {
        SQLITE.call("nativeBindDouble", connectionPtr, statementPtr, index, value);
    }

    @Implementation
    protected static void nativeBindString(long connectionPtr, long statementPtr, int index, String value) {
        SQLITE.call("nativeBindString", connectionPtr, statementPtr, index, value);
    }

    @Implementation
    protected static void nativeBindBlob(long connectionPtr, long statementPtr, int index, byte[] value) {
        SQLITE.call("nativeBindBlob", connectionPtr, statementPtr, index, value);
    }

    /**
     * Clears earlier bindings along with the reset, so the same statement pointer can be bound
     * afresh and run again.
     */
    @Implementation
    protected static void nativeResetStatementAndClearBindings(long connectionPtr, long statementPtr) {
        SQLITE.call("nativeResetStatementAndClearBindings", connectionPtr, statementPtr);
    }

    @Implementation
    protected static void nativeExecute(long connectionPtr, long statementPtr) {
        // The trailing false fills the framework nativeExecute's extra flag, which this signature
        // lacks.
        SQLITE.call("nativeExecute", connectionPtr, statementPtr, false);
    }

    @Implementation
    protected static void nativeExecuteRaw(long connectionPtr, long statementPtr) {
        // Raw execution goes to the same framework nativeExecute with the same false flag, so it
        // behaves like nativeExecute above.
        SQLITE.call("nativeExecute", connectionPtr, statementPtr, false);
    }

    @Implementation
    protected static long nativeExecuteForLong(long connectionPtr, long statementPtr) {
        return (long) SQLITE.call("nativeExecuteForLong", connectionPtr, statementPtr);
    }

    @Implementation
    protected static String nativeExecuteForString(long connectionPtr, long statementPtr) {
        return (String) SQLITE.call("nativeExecuteForString", connectionPtr, statementPtr);
    }

    @Implementation
    protected static int nativeExecuteForBlobFileDescriptor(long connectionPtr, long statementPtr) {
        return (int) SQLITE.call("nativeExecuteForBlobFileDescriptor", connectionPtr, statementPtr);
    }

    @Implementation
    protected static int nativeExecuteForChangedRowCount(long connectionPtr, long statementPtr) {
        return (int) SQLITE.call("nativeExecuteForChangedRowCount", connectionPtr, statementPtr);
    }

    @Implementation
    protected static long nativeExecuteForLastInsertedRowId(long connectionPtr, long statementPtr) {
        return (long) SQLITE.call("nativeExecuteForLastInsertedRowId", connectionPtr, statementPtr);
    }

    /**
     * windowPtr is a framework cursor window pointer of the kind
     * ShadowSqlCipherCursorWindow.nativeCreate returns, so the rows land in a window the framework
     * natives can fill; startPos, requiredPos and countAllRows pass through unchanged.
     */
    @Implementation
    protected static long nativeExecuteForCursorWindow(long connectionPtr, long statementPtr, long windowPtr,
            int startPos, int requiredPos, boolean countAllRows) {
        return (long) SQLITE.call("nativeExecuteForCursorWindow", connectionPtr, statementPtr, windowPtr, startPos, requiredPos, countAllRows);
    }

    @Implementation
    protected static int nativeGetDbLookaside(long connectionPtr) {
        return (int) SQLITE.call("nativeGetDbLookaside", connectionPtr);
    }

    /**
     * Cancel and reset-cancel are forwarded as they are, so a pending framework operation on this
     * connection can be stopped.
     */
    @Implementation
    protected static void nativeCancel(long connectionPtr) {
        SQLITE.call("nativeCancel", connectionPtr);
    }

    @Implementation
    protected static void nativeResetCancel(long connectionPtr, boolean cancelable) {
        SQLITE.call("nativeResetCancel", connectionPtr, cancelable);
    }
}
