/*
 * Keeps the suspended state of AvgSpeedCheckReportMapOverlay.fetchFromDatabase in public slots.
 * invokeSuspend resumes that method by passing itself back with the stored result.
 */
package app.alerts;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "AvgSpeedCheckReportMapOverlay.kt",
   l = {53, 54},
   m = "fetchFromDatabase",
   c = "nl.talririx.fmcore.overlays.AvgSpeedCheckReportMapOverlay",
   v = 2
)
public final class AvgSpeedCheckFetchContinuation extends ContinuationImpl {
   public Collection collection;
   public Iterator iterator;
   public int index;
   public int size;
   public Object result;
   public int label;
   public final AvgSpeedCheckReportMapOverlay overlay;

   public AvgSpeedCheckFetchContinuation(AvgSpeedCheckReportMapOverlay overlay, ContinuationImpl continuation) {
      // The continuation passed in becomes the completion, so the caller gets the final value once
      // fetchFromDatabase returns.
      super(continuation);
      this.overlay = overlay;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resume, following Kotlin's coroutine
      // scheme.
      this.label |= Integer.MIN_VALUE;
      return this.overlay.fetchFromDatabase(null, this);
   }
}
