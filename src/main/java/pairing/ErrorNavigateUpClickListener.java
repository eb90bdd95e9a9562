/*
 * Click handler that leaves the pairing error screen by navigating up in the fragment's
 * NavController.
 */
package pairing;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingErrorFragment;

public final class ErrorNavigateUpClickListener implements View.OnClickListener {
  public final TalririxDevicePairingErrorFragment fragment;
  
  public ErrorNavigateUpClickListener(TalririxDevicePairingErrorFragment paramTalririxDevicePairingErrorFragment) {
    this.fragment = paramTalririxDevicePairingErrorFragment;
  }
  
  @Override
  public final void onClick(View paramView) {
    // findNavController throws IllegalStateException if the fragment is not inside a NavHost.
    FragmentKt.findNavController(this.fragment).navigateUp();
  }
}
