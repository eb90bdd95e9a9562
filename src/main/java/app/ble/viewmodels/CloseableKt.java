/*
 * Closes a resource after a block so that a failure in close does not replace the block's own
 * exception.
 */
package app.ble.viewmodels;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public final class CloseableKt {
    public static final int DEFAULT = 0;

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no earlier cause, an exception from close propagates unchanged.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    // The close failure is attached to cause as suppressed. cause itself is not
                    // thrown here, so the caller must rethrow it.
                    ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable thrown) {
            // This lets a checked exception from close leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
