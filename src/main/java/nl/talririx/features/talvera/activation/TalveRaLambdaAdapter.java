/*
 * One-argument callback whose action is chosen by caseId. Case 0 marks the privacy-policy
 * fragment's terms as accepted and ignores the argument. Any other id treats the receiver as a
 * CarMapRenderer, stores the Integer argument as its bottom inset and refreshes it.
 */
package nl.talririx.features.talvera.activation;

import app.car.map.CarMapRenderer;

import kotlin.Unit;

public final class TalveRaLambdaAdapter implements kotlin.jvm.functions.Function1 {
   public final int caseId;
   public final Object receiver;

   public TalveRaLambdaAdapter(Object receiver, int caseId) {
      this.caseId = caseId;
      this.receiver = receiver;
   }

   public final Object invoke(Object value) {
      switch(this.caseId) {
      case 0:
         ((TalveRaAcceptPrivacyPolicyFragment)this.receiver).termsAccepted = true;
         return Unit.INSTANCE;
      default:
         CarMapRenderer renderer = (CarMapRenderer)this.receiver;
         renderer.bottomInset = (Integer)value;
         renderer.refresh();
         return Unit.INSTANCE;
      }
   }
}
