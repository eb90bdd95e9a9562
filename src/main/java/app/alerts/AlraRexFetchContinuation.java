/*
 * Holds the paused state of AlrarexMapController.fetchFromDatabase between suspensions. When the
 * awaited value arrives, invokeSuspend stores it and calls fetchFromDatabase again with this same
 * object.
 */
package app.alerts;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "AlrarexMapController.kt",
   l = {106, 108},
   m = "fetchFromDatabase",
   c = "nl.talririx.fmcore.overlays.AlrarexMapController",
   v = 2
)
public final class AlraRexFetchContinuation extends ContinuationImpl {
   public Collection collection;
   public Iterator iterator;
   public int index;
   public int size;
   public Object result;
   public int label;
   public final AlrarexMapController overlay;

   public AlraRexFetchContinuation(AlrarexMapController overlay, ContinuationImpl continuation) {
      // The caller's continuation becomes the completion that receives the final result of
      // fetchFromDatabase.
      super(continuation);
      this.overlay = overlay;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Under Kotlin's coroutine convention, the sign bit of label tells the suspend function that
      // it is being resumed and not called for the first time.
      this.label |= Integer.MIN_VALUE;
      return this.overlay.fetchFromDatabase(null, this);
   }
}
