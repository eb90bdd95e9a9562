package nl.talririx.features.talvera.activation;

import yb.b0_2;

public final class TalveRaViewPagerCallback implements nc.a_2 {
   public final TalveRaActivateViewPagerFragment receiver;

   public TalveRaViewPagerCallback(TalveRaActivateViewPagerFragment receiver) {
      this.receiver = receiver;
   }

   /**
    * Stops the pager's automatic advance and returns the shared b0_2.a result.
    */
   public final Object invoke() {
      this.receiver.cancelAutoAdvance();
      return b0_2.a;
   }
}
