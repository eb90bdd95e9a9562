/*
 * Zero-argument callback that starts a confetti animation over the binding's firstContainer, hands
 * the animator to the fragment and returns Unit.
 */
package pairing;

import app.databinding.ContentBinding;
import app.confetti.ConfettiAnimator;
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingConnectedFragment;

public final class ConnectedFragmentInitializer implements kotlin.jvm.functions.Function0 {
  public final TalririxDevicePairingConnectedFragment fragment;
  
  public final ContentBinding component;
  
  public ConnectedFragmentInitializer(TalririxDevicePairingConnectedFragment paramTalririxDevicePairingConnectedFragment, ContentBinding paramContentBinding) {
    this.fragment = paramTalririxDevicePairingConnectedFragment;
    this.component = paramContentBinding;
  }
  
  @Override
  public final Object invoke() {
    ConfettiAnimator confettiLauncher = ConfettiAnimator.create(this.component.firstContainer);
    confettiLauncher.start();
    // The animator is stored only after start(), so the fragment never receives one that has not
    // been started.
    this.fragment.setConfettiLauncher(confettiLauncher);
    return kotlin.Unit.INSTANCE;
  }
}
