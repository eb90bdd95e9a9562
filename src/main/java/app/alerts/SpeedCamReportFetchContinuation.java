/*
 * Carries the paused state of SpeedCamReportMapOverlay.fetchFromDatabase between suspensions.
 * Besides the collection, iterator, index and size slots it has a count and a flag. invokeSuspend
 * hands itself back to that method once resumed.
 */
package app.alerts;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "SpeedCamReportMapOverlay.kt",
   l = {45},
   m = "fetchFromDatabase",
   c = "nl.talririx.fmcore.overlays.SpeedCamReportMapOverlay",
   v = 2
)
public final class SpeedCamReportFetchContinuation extends ContinuationImpl {
   public Collection collection;
   public Iterator iterator;
   public int index;
   public int size;
   public int count;
   public boolean flag;
   public Object result;
   public int label;
   public final SpeedCamReportMapOverlay overlay;

   public SpeedCamReportFetchContinuation(SpeedCamReportMapOverlay overlay, ContinuationImpl continuation) {
      super(continuation);
      this.overlay = overlay;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks a resume, following Kotlin's coroutine convention.
      this.label |= Integer.MIN_VALUE;
      return this.overlay.fetchFromDatabase(null, this);
   }
}
