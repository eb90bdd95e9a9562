/*
 * Keeps the paused state of IncidentReportMapOverlay.fetchFromDatabase. Besides the collection,
 * iterator, index and size slots it has an extra list slot. It resumes that method with itself
 * when the awaited value arrives.
 */
package app.alerts;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "IncidentReportMapOverlay.kt",
   l = {125, 129},
   m = "fetchFromDatabase",
   c = "nl.talririx.fmcore.overlays.IncidentReportMapOverlay",
   v = 2
)
public final class IncidentReportFetchContinuation extends ContinuationImpl {
   public List list;
   public Collection collection;
   public Iterator iterator;
   public int index;
   public int size;
   public Object result;
   public int label;
   public final IncidentReportMapOverlay overlay;

   public IncidentReportFetchContinuation(IncidentReportMapOverlay overlay, ContinuationImpl continuation) {
      // The given continuation is the completion that receives the final result of
      // fetchFromDatabase.
      super(continuation);
      this.overlay = overlay;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Following Kotlin's resume convention, setting the sign bit of label after storing the
      // value tells fetchFromDatabase that this is a resume and not a first call.
      this.label |= Integer.MIN_VALUE;
      return this.overlay.fetchFromDatabase(null, this);
   }
}
