/*
 * Coroutine body that applies one icon-size expression to both the top and the bottom symbol
 * layers of a BaseReportMapOverlay. create builds a fresh copy that carries the same overlay and
 * expression. invoke starts that copy with Unit, and invokeSuspend does the work in one pass with
 * no suspension point, so it returns Unit and never the suspended marker.
 */
package app.alerts;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nl.talririx.fmcore.data.model.reports.BaseReport;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.layers.SymbolLayer;

@DebugMetadata(
   f = "BaseReportMapOverlay.kt",
   l = {},
   m = "invokeSuspend",
   c = "nl.talririx.fmcore.overlays.BaseReportMapOverlay$updateReports$1",
   v = 2
)
public final class BaseReportSizeUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BaseReportMapOverlay<BaseReport> overlay;
   public final Expression sizeExpression;

   public BaseReportSizeUpdateJob(BaseReportMapOverlay<BaseReport> overlay, Expression sizeExpression, Continuation<? super BaseReportSizeUpdateJob> continuation) {
      super(2, (Continuation) continuation);
      this.overlay = overlay;
      this.sizeExpression = sizeExpression;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value argument is ignored. Each start gets its own instance, so two runs never share
      // coroutine state.
      return (Continuation<Unit>) (Continuation) new BaseReportSizeUpdateJob(this.overlay, this.sizeExpression, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The new copy runs, not this instance, so this object stays usable as a template for later
      // launches.
      return ((BaseReportSizeUpdateJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the coroutine was resumed with a failure, so in that case neither layer is
      // touched.
      ResultKt.throwOnFailure(result);
      BaseMapOverlay baseMapOverlay = this.overlay;
      // getValue is read on every run, and the cast throws if it yields anything other than a
      // SymbolLayer.
      Layer topLayer = (SymbolLayer) baseMapOverlay.topLayer.getValue();
      PropertyValue[] bottomValues = new PropertyValue[1];
      PropertyValue[] topValues = new PropertyValue[1];
      Expression sizeExpression = this.sizeExpression;
      // The same expression goes to both layers, so in this job top and bottom icons scale
      // together. Setting it on only one layer would let the two drift apart at some zoom levels.
      topValues[0] = PropertyFactory.iconSize(sizeExpression);
      topLayer.setProperties(topValues);
      Layer bottomLayer = (SymbolLayer) baseMapOverlay.bottomLayer.getValue();
      bottomValues[0] = PropertyFactory.iconSize(sizeExpression);
      bottomLayer.setProperties(bottomValues);
      return Unit.INSTANCE;
   }
}
