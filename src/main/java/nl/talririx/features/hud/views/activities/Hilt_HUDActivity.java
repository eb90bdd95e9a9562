/*
 * Base activity that registers a HiltContextAvailableListener in its constructor. inject() passes
 * this activity to the generated component, cast to HudActionCallback. The injected flag makes
 * every call after the first do nothing.
 */
package nl.talririx.features.hud.views.activities;

import androidx.viewbinding.ViewBinding;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;

import app.hud2.HiltContextAvailableListener;
import app.hud2.HudActionCallback;

public abstract class Hilt_HUDActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {
   public boolean injected = false;

   public Hilt_HUDActivity() {
      this.addOnContextAvailableListener(new HiltContextAvailableListener(this));
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((HudActionCallback)this.generatedComponent()).handle((HUDActivity)this);
      }

   }
}
