/*
 * Tuning values and cell marker symbols shared by the segment-based semaphore.
 */
package sync;

import kotlinx.coroutines.internal.Symbol;

public final class SemaphoreConstants {
   public static final int maxSpinCycles = com.google.android.play.core.appupdate.b.b(100, 12,
         "kotlinx.coroutines.semaphore.maxSpinCycles");
   /**
    * These symbols mark the state of a semaphore cell; SemaphoreSegment.cancelCell writes
    * CANCELLED.
    */
   public static final Symbol PERMIT = new Symbol("PERMIT");
   public static final Symbol TAKEN = new Symbol("TAKEN");
   public static final Symbol BROKEN = new Symbol("BROKEN");
   public static final Symbol CANCELLED = new Symbol("CANCELLED");
   /**
    * Sets the number of cells in every SemaphoreSegment and the value its getMaxSlots returns.
    */
   public static final int segmentSize = com.google.android.play.core.appupdate.b.b(16, 12,
         "kotlinx.coroutines.semaphore.segmentSize");
}
