package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.nativeruntime.CursorWindowNatives;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;

/** sqlcipher-android's cursor window on this host: Robolectric's native cursor window (see ShadowSqlCipherConnection). */
@Implements(className = "net.zetetic.database.CursorWindow", isInAndroidSdk = false)
public class ShadowSqlCipherCursorWindow {
    @Implementation
    protected static long nativeCreate(String name, int cursorWindowSize) {
        DefaultNativeRuntimeLoader.injectAndLoad();
        return CursorWindowNatives.nativeCreate(name, cursorWindowSize);
    }

    @Implementation
    protected static void nativeDispose(long windowPtr) {
        CursorWindowNatives.nativeDispose(windowPtr);
    }

    @Implementation
    protected static String nativeGetName(long windowPtr) {
        return CursorWindowNatives.nativeGetName(windowPtr);
    }

    @Implementation
    protected static void nativeClear(long windowPtr) {
        CursorWindowNatives.nativeClear(windowPtr);
    }

    @Implementation
    protected static int nativeGetNumRows(long windowPtr) {
        return CursorWindowNatives.nativeGetNumRows(windowPtr);
    }

    @Implementation
    protected static boolean nativeSetNumColumns(long windowPtr, int columnNum) {
        return CursorWindowNatives.nativeSetNumColumns(windowPtr, columnNum);
    }

    @Implementation
    protected static boolean nativeAllocRow(long windowPtr) {
        return CursorWindowNatives.nativeAllocRow(windowPtr);
    }

    @Implementation
    protected static void nativeFreeLastRow(long windowPtr) {
        CursorWindowNatives.nativeFreeLastRow(windowPtr);
    }

    @Implementation
    protected static int nativeGetType(long windowPtr, int row, int column) {
        return CursorWindowNatives.nativeGetType(windowPtr, row, column);
    }

    @Implementation
    protected static byte[] nativeGetBlob(long windowPtr, int row, int column) {
        return CursorWindowNatives.nativeGetBlob(windowPtr, row, column);
    }

    @Implementation
    protected static String nativeGetString(long windowPtr, int row, int column) {
        return CursorWindowNatives.nativeGetString(windowPtr, row, column);
    }

    @Implementation
    protected static long nativeGetLong(long windowPtr, int row, int column) {
        return CursorWindowNatives.nativeGetLong(windowPtr, row, column);
    }

    @Implementation
    protected static double nativeGetDouble(long windowPtr, int row, int column) {
        return CursorWindowNatives.nativeGetDouble(windowPtr, row, column);
    }

    @Implementation
    protected static boolean nativePutBlob(long windowPtr, byte[] value, int row, int column) {
        return CursorWindowNatives.nativePutBlob(windowPtr, value, row, column);
    }

    @Implementation
    protected static boolean nativePutString(long windowPtr, String value, int row, int column) {
        return CursorWindowNatives.nativePutString(windowPtr, value, row, column);
    }

    @Implementation
    protected static boolean nativePutLong(long windowPtr, long value, int row, int column) {
        return CursorWindowNatives.nativePutLong(windowPtr, value, row, column);
    }

    @Implementation
    protected static boolean nativePutDouble(long windowPtr, double value, int row, int column) {
        return CursorWindowNatives.nativePutDouble(windowPtr, value, row, column);
    }

    @Implementation
    protected static boolean nativePutNull(long windowPtr, int row, int column) {
        return CursorWindowNatives.nativePutNull(windowPtr, row, column);
    }
}
