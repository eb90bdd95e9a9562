/*
 * Base activity whose constructor registers a TalveRaActivateContextListener, which calls inject()
 * when a context becomes available. inject() then passes this activity to the generated component
 * through TalveRaActivateActivityInjector, and does so only on its first call.
 */
package nl.talririx.features.talvera.activation;

import androidx.viewbinding.ViewBinding;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;

public abstract class Hilt_TalveRaActivateActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {
   public boolean injected = false;

   public Hilt_TalveRaActivateActivity() {
      this.addOnContextAvailableListener(new TalveRaActivateContextListener(this));
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((TalveRaActivateActivityInjector)this.generatedComponent()).inject((TalveRaActivateActivity)this);
      }

   }
}
