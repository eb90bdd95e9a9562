/*
 * Keeps the paused state of TrafficJamOverlay.fetchFromDatabase between suspensions. When the
 * awaited value arrives, invokeSuspend stores it and calls that method again with this object.
 */
package app.alerts;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "TrafficJamOverlay.kt",
   l = {95, 99},
   m = "fetchFromDatabase",
   c = "nl.talririx.fmcore.overlays.TrafficJamOverlay",
   v = 2
)
public final class TrafficJamFetchContinuation extends ContinuationImpl {
   public Collection collection;
   public Iterator iterator;
   public int index;
   public int size;
   public Object result;
   public int label;
   public final TrafficJamOverlay overlay;

   public TrafficJamFetchContinuation(TrafficJamOverlay overlay, ContinuationImpl continuation) {
      super(continuation);
      this.overlay = overlay;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label flags a resume under Kotlin's coroutine convention.
      this.label |= Integer.MIN_VALUE;
      return this.overlay.fetchFromDatabase(null, this);
   }
}
