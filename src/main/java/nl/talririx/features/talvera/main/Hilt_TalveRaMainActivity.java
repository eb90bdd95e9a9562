/*
 * Base activity whose constructor registers a TalveRaMainContextListener. inject() passes this
 * activity to the generated component, cast to TalveRaMainInjector. The injected flag makes every
 * call after the first do nothing.
 */
package nl.talririx.features.talvera.main;

import androidx.viewbinding.ViewBinding;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;

import torvivia.TalveRaMainContextListener;
import torvivia.TalveRaMainInjector;

public abstract class Hilt_TalveRaMainActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {
   public boolean injected = false;

   public Hilt_TalveRaMainActivity() {
      this.addOnContextAvailableListener(new TalveRaMainContextListener(this));
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((TalveRaMainInjector)this.generatedComponent()).inject((TalveRaMainActivity)this);
      }

   }
}
