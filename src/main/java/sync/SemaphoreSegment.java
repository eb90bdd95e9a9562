/*
 * One node in a linked list of semaphore segments, each with segmentSize atomic cells. Cancelling
 * a cell overwrites it with the CANCELLED symbol, then reports the freed slot to the Segment base
 * so it can count slots cleaned in this segment.
 */
package sync;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
   public final AtomicReferenceArray cells;

   public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
      super(id, prev, pointers);
      this.cells = new AtomicReferenceArray<>(SemaphoreConstants.segmentSize);
   }

   @Override
   public final int getMaxSlots() {
      return SemaphoreConstants.segmentSize;
   }

   @Override
   public final void cancelCell(int index, CoroutineContext context) {
      // The cell is marked first, so it already holds CANCELLED when onSlotCleaned runs.
      this.cells.set(index, SemaphoreConstants.CANCELLED);
      this.onSlotCleaned();
   }

   @Override
   public final String toString() {
      // Combines the segment id with hashCode, so segments that share an id can still be told
      // apart.
      return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
   }
}
