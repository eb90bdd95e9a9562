/*
 * Base activity whose constructor registers an AddTripDetailsContextListener. inject() passes this
 * activity to the generated component, cast to AddTripDetailsInjector. The injected flag makes
 * every call after the first do nothing.
 */
package nl.talririx.features.talvera.main;

import androidx.viewbinding.ViewBinding;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;

import torvivia.AddTripDetailsContextListener;
import torvivia.AddTripDetailsInjector;

public abstract class Hilt_AddTripDetailsActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {
   public boolean injected = false;

   public Hilt_AddTripDetailsActivity() {
      this.addOnContextAvailableListener(new AddTripDetailsContextListener(this));
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((AddTripDetailsInjector)this.generatedComponent()).inject((AddTripDetailsActivity)this);
      }

   }
}
