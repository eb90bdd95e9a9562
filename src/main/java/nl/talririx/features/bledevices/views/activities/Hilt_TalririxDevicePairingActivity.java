package nl.talririx.features.bledevices.views.activities;

import androidx.viewbinding.ViewBinding;

import ble.screens.BlePairingEntryPoint;
import ble.screens.PairingContextListener;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;

public abstract class Hilt_TalririxDevicePairingActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {
  public boolean injected4 = false;

  public Hilt_TalririxDevicePairingActivity() {
    addOnContextAvailableListener(new PairingContextListener(this));
  }

  /**
   * The flag limits the injection to once per instance; the check-and-set is not atomic. Both
   * casts throw ClassCastException unless the component implements the injector and this is a
   * TalririxDevicePairingActivity.
   */
  @Override
  public final void inject() {
    if (!injected4) {
      injected4 = true;
      ((BlePairingEntryPoint) generatedComponent()).handlePairing((TalririxDevicePairingActivity) this);
    }
  }
}
