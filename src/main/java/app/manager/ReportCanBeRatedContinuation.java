/*
 * Continuation frame for the suspend method reportCanBeRated. When resumed it records the result,
 * flags itself and calls the method again with itself.
 */
package app.manager;

import com.google.android.play.core.appupdate.RatedReportDatabaseManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "nl.talririx.fmcore.managers.RatedReportDatabaseManager",
   f = "RatedReportDatabaseManager.kt",
   l = {41},
   m = "reportCanBeRated",
   v = 2
)
public final class ReportCanBeRatedContinuation extends ContinuationImpl {
   public Object result;
   
   public int labelState;
   
   public final RatedReportDatabaseManager manager;
   
   public ReportCanBeRatedContinuation(RatedReportDatabaseManager manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }
   
   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      this.labelState |= Integer.MIN_VALUE;
      // The null argument is not used on resume. The flagged frame tells the method to restore its
      // saved state and continue from its label.
      return this.manager.reportCanBeRated(null, this);
   }
}
