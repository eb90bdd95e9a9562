package nl.talririx.features.talvera.activation;

import kotlin.Unit;

/**
 * No-argument callback that calls cancelAutoAdvance on the activation view pager fragment and
 * returns Unit.
 */
public final class TalveRaViewPagerCallback implements kotlin.jvm.functions.Function0 {
   public final TalveRaActivateViewPagerFragment receiver;

   public TalveRaViewPagerCallback(TalveRaActivateViewPagerFragment receiver) {
      this.receiver = receiver;
   }

   public final Object invoke() {
      this.receiver.cancelAutoAdvance();
      return Unit.INSTANCE;
   }
}
