/*
 * Click handler that leaves the activate pairing screen by navigating up in the fragment's
 * NavController.
 */
package pairing;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingActivateFragment;

public final class ActivateNavigateUpClickListener implements View.OnClickListener {
  public final TalririxDevicePairingActivateFragment fragment;
  
  public ActivateNavigateUpClickListener(TalririxDevicePairingActivateFragment paramTalririxDevicePairingActivateFragment) {
    this.fragment = paramTalririxDevicePairingActivateFragment;
  }
  
  @Override
  public final void onClick(View paramView) {
    // findNavController throws IllegalStateException if the fragment is not inside a NavHost.
    FragmentKt.findNavController(this.fragment).navigateUp();
  }
}
