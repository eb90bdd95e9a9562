/*
 * Closes an AutoCloseable while respecting an exception that may already be in flight. A null
 * resource is left alone. When failure is non-null, the resource is still closed, but any error
 * from close is attached to failure as suppressed, so failure remains the exception the caller
 * sees. When failure is null, an error from close propagates as-is, checked or not, through
 * rethrow.
 */
package app.io2;

import android.content.res.TypedArray;


import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class IoUtils {
    public static final int defaultFlag = 0;


    public static final void closeSafely(AutoCloseable resource, Throwable failure) {
    
        if (resource != null) {
            if (failure != null) {
                try {
                    resource.close();
                } catch (Throwable it) {
                    // This keeps the first failure primary, the same way try-with-resources
                    // reports close errors.
                    failure.addSuppressed(it); 
}
            } else if (resource instanceof AutoCloseable) {
                try {
                    resource.close();
                } catch (Throwable closeFailure) {
                    // The throw statement only satisfies control-flow analysis, because rethrow
                    // never returns normally.
                    throw rethrow(closeFailure);
                }
            } else if (resource instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) resource;
                if (service == ForkJoinPool.commonPool() || service.isTerminated()) {
                    // Nothing to shut down.
                }
                else {
                    service.shutdown();

                    boolean escalated = false;


                    while (!service.isTerminated()) {
                        try {
                            boolean awaited = service.awaitTermination(

                                    1,

                                    TimeUnit.DAYS
                            );
                            if (awaited) {
                                break;
                            }
                        } catch (InterruptedException firstFailure) {
                            if (!escalated) {
                                escalated = true;

                                service.shutdownNow();
                            }
                        }
                    }

                    if (escalated) {
                        Thread.currentThread().interrupt();
                    }
                }
            } else if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown without
        // wrapping; the RuntimeException return type exists only so that callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }

}
