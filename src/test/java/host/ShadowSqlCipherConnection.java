package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;
import org.robolectric.nativeruntime.SQLiteConnectionNatives;

/**
 * The host's SQLCipher: sqlcipher-android's native library is built for devices only, so on this
 * host its connection runs on the SQLite that Robolectric ships (the same JNI surface, from the same
 * framework code). There is no cipher here: keys are taken and ignored, the files are plain SQLite.
 */
@Implements(className = "net.zetetic.database.sqlcipher.SQLiteConnection", isInAndroidSdk = false)
public class ShadowSqlCipherConnection {
    @Implementation
    protected static int nativeKey(long connectionPtr, byte[] key) {
        return 0;
    }

    @Implementation
    protected static int nativeReKey(long connectionPtr, byte[] key) {
        return 0;
    }

    @Implementation
    protected static boolean nativeHasCodec() {
        return false;
    }

    @Implementation
    protected static long nativeOpen(String path, int openFlags, String label, boolean enableTrace, boolean enableProfile) {
        DefaultNativeRuntimeLoader.injectAndLoad();
        return SQLiteConnectionNatives.nativeOpen(path, openFlags, label, enableTrace, enableProfile, 0, 0);
    }

    @Implementation
    protected static void nativeClose(long connectionPtr) {
        SQLiteConnectionNatives.nativeClose(connectionPtr);
    }

    @Implementation
    protected static void nativeRegisterCustomFunction(long connectionPtr, net.zetetic.database.sqlcipher.SQLiteCustomFunction function) {
    }

    @Implementation
    protected static void nativeRegisterLocalizedCollators(long connectionPtr, String locale) {
        SQLiteConnectionNatives.nativeRegisterLocalizedCollators(connectionPtr, locale);
    }

    @Implementation
    protected static long nativePrepareStatement(long connectionPtr, String sql) {
        return SQLiteConnectionNatives.nativePrepareStatement(connectionPtr, sql);
    }

    @Implementation
    protected static void nativeFinalizeStatement(long connectionPtr, long statementPtr) {
        SQLiteConnectionNatives.nativeFinalizeStatement(connectionPtr, statementPtr);
    }

    @Implementation
    protected static int nativeGetParameterCount(long connectionPtr, long statementPtr) {
        return SQLiteConnectionNatives.nativeGetParameterCount(connectionPtr, statementPtr);
    }

    @Implementation
    protected static boolean nativeIsReadOnly(long connectionPtr, long statementPtr) {
        return SQLiteConnectionNatives.nativeIsReadOnly(connectionPtr, statementPtr);
    }

    @Implementation
    protected static int nativeGetColumnCount(long connectionPtr, long statementPtr) {
        return SQLiteConnectionNatives.nativeGetColumnCount(connectionPtr, statementPtr);
    }

    @Implementation
    protected static String nativeGetColumnName(long connectionPtr, long statementPtr, int index) {
        return SQLiteConnectionNatives.nativeGetColumnName(connectionPtr, statementPtr, index);
    }

    @Implementation
    protected static void nativeBindNull(long connectionPtr, long statementPtr, int index) {
        SQLiteConnectionNatives.nativeBindNull(connectionPtr, statementPtr, index);
    }

    @Implementation
    protected static void nativeBindLong(long connectionPtr, long statementPtr, int index, long value) {
        SQLiteConnectionNatives.nativeBindLong(connectionPtr, statementPtr, index, value);
    }

    @Implementation
    protected static void nativeBindDouble(long connectionPtr, long statementPtr, int index, double value) {
        SQLiteConnectionNatives.nativeBindDouble(connectionPtr, statementPtr, index, value);
    }

    @Implementation
    protected static void nativeBindString(long connectionPtr, long statementPtr, int index, String value) {
        SQLiteConnectionNatives.nativeBindString(connectionPtr, statementPtr, index, value);
    }

    @Implementation
    protected static void nativeBindBlob(long connectionPtr, long statementPtr, int index, byte[] value) {
        SQLiteConnectionNatives.nativeBindBlob(connectionPtr, statementPtr, index, value);
    }

    @Implementation
    protected static void nativeResetStatementAndClearBindings(long connectionPtr, long statementPtr) {
        SQLiteConnectionNatives.nativeResetStatementAndClearBindings(connectionPtr, statementPtr);
    }

    @Implementation
    protected static void nativeExecute(long connectionPtr, long statementPtr) {
        SQLiteConnectionNatives.nativeExecute(connectionPtr, statementPtr, false);
    }

    @Implementation
    protected static void nativeExecuteRaw(long connectionPtr, long statementPtr) {
        SQLiteConnectionNatives.nativeExecute(connectionPtr, statementPtr, false);
    }

    @Implementation
    protected static long nativeExecuteForLong(long connectionPtr, long statementPtr) {
        return SQLiteConnectionNatives.nativeExecuteForLong(connectionPtr, statementPtr);
    }

    @Implementation
    protected static String nativeExecuteForString(long connectionPtr, long statementPtr) {
        return SQLiteConnectionNatives.nativeExecuteForString(connectionPtr, statementPtr);
    }

    @Implementation
    protected static int nativeExecuteForBlobFileDescriptor(long connectionPtr, long statementPtr) {
        return SQLiteConnectionNatives.nativeExecuteForBlobFileDescriptor(connectionPtr, statementPtr);
    }

    @Implementation
    protected static int nativeExecuteForChangedRowCount(long connectionPtr, long statementPtr) {
        return SQLiteConnectionNatives.nativeExecuteForChangedRowCount(connectionPtr, statementPtr);
    }

    @Implementation
    protected static long nativeExecuteForLastInsertedRowId(long connectionPtr, long statementPtr) {
        return SQLiteConnectionNatives.nativeExecuteForLastInsertedRowId(connectionPtr, statementPtr);
    }

    @Implementation
    protected static long nativeExecuteForCursorWindow(long connectionPtr, long statementPtr, long windowPtr,
            int startPos, int requiredPos, boolean countAllRows) {
        return SQLiteConnectionNatives.nativeExecuteForCursorWindow(connectionPtr, statementPtr, windowPtr, startPos, requiredPos, countAllRows);
    }

    @Implementation
    protected static int nativeGetDbLookaside(long connectionPtr) {
        return SQLiteConnectionNatives.nativeGetDbLookaside(connectionPtr);
    }

    @Implementation
    protected static void nativeCancel(long connectionPtr) {
        SQLiteConnectionNatives.nativeCancel(connectionPtr);
    }

    @Implementation
    protected static void nativeResetCancel(long connectionPtr, boolean cancelable) {
        SQLiteConnectionNatives.nativeResetCancel(connectionPtr, cancelable);
    }
}
