/*
 * Base activity for MainActivity that performs member injection at most once. The constructor
 * registers a ContextAvailableListener, and inject() passes this activity to the generated
 * component cast as MainActivityConsumer.
 */
package nl.talririx.fmx.activities.main;

import androidx.viewbinding.ViewBinding;

import app.avatar.badge.ContextAvailableListener;
import app.main.ui.MainActivityConsumer;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;

public abstract class Hilt_MainActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {
  public boolean injected = false;

  public Hilt_MainActivity() {
    super();
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  @Override
  public final void inject() {
    // The flag makes any repeat call a no-op.
    if (injected) {
      return;
    }
    injected = true;
    ((MainActivityConsumer) generatedComponent()).accept((MainActivity) this);
  }
}
