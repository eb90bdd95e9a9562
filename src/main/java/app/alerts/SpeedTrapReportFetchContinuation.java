/*
 * Holds the suspended state of SpeedTrapReportMapOverlay.fetchFromDatabase in public slots.
 * invokeSuspend stores the delivered value and calls that method again with this object.
 */
package app.alerts;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "SpeedTrapReportMapOverlay.kt",
   l = {54, 55},
   m = "fetchFromDatabase",
   c = "nl.talririx.fmcore.overlays.SpeedTrapReportMapOverlay",
   v = 2
)
public final class SpeedTrapReportFetchContinuation extends ContinuationImpl {
   public Collection collection;
   public Iterator iterator;
   public int index;
   public int size;
   public Object result;
   public int label;
   public final SpeedTrapReportMapOverlay overlay;

   public SpeedTrapReportFetchContinuation(SpeedTrapReportMapOverlay overlay, ContinuationImpl continuation) {
      super(continuation);
      this.overlay = overlay;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label tells the suspend function that this is a resume, as Kotlin's
      // coroutine scheme expects.
      this.label |= Integer.MIN_VALUE;
      return this.overlay.fetchFromDatabase(null, this);
   }
}
