/*
 * Continuation frame for the suspend method deleteAllInvalidReports. On resume it stores the
 * result and re-enters the method with itself, so the method continues from its saved label.
 */
package app.manager;

import com.google.android.play.core.appupdate.RatedReportDatabaseManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "nl.talririx.fmcore.managers.RatedReportDatabaseManager",
   f = "RatedReportDatabaseManager.kt",
   l = {27, 33},
   m = "deleteAllInvalidReports",
   v = 2
)
public final class DeleteInvalidReportsContinuation extends ContinuationImpl {
   public Object result;
   
   public int labelState;
   
   public final RatedReportDatabaseManager manager;
   
   public DeleteInvalidReportsContinuation(RatedReportDatabaseManager manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }
   
   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // Under the Kotlin coroutine convention, the sign bit marks this frame as resumed rather
      // than new, so the method reuses it instead of allocating another frame.
      this.labelState |= Integer.MIN_VALUE;
      return this.manager.deleteAllInvalidReports(this);
   }
}
