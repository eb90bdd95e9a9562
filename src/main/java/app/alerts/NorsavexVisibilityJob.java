/*
 * Coroutine body that asks a NorsavexMapOverlay to update its visibility. create wraps the same
 * overlay in a fresh job, and invoke runs that copy with Unit. invokeSuspend finishes in one step
 * with no suspension point and returns Unit.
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

@DebugMetadata(
   f = "NorsavexOverlay.kt",
   l = {},
   m = "invokeSuspend",
   c = "nl.talririx.fmcore.overlays.NorsavexOverlay$isVisible$1",
   v = 2
)
public final class NorsavexVisibilityJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NorsavexMapOverlay overlay;

   public NorsavexVisibilityJob(NorsavexMapOverlay overlay, Continuation<? super NorsavexVisibilityJob> continuation) {
      super(2, (Continuation) continuation);
      this.overlay = overlay;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value argument is unused; only the overlay is carried into each copy.
      return (Continuation<Unit>) (Continuation) new NorsavexVisibilityJob(this.overlay, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The fresh copy runs, not this instance, so repeated launches never share state.
      return ((NorsavexVisibilityJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume rethrows here, before updateVisibility is ever called.
      ResultKt.throwOnFailure(result);
      // This call runs in whatever context the launching scope supplies; this class sets none.
      this.overlay.updateVisibility();
      return Unit.INSTANCE;
   }
}
