/*
 * Contract for a counting permit: read available permits, acquire by suspending, and release.
 */
package sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface Permit {
    int getAvailablePermits();
    Object acquire(ContinuationImpl continuation);
    void release();
}
