/*
 * Click handler on the warnings screen that navigates to the review destination and passes on the
 * device type the fragment received in its navigation arguments.
 */
package pairing;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.core.coroutines.NavControllerKt;
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingWarningsFragment;
import nl.talririx.managers.ble.BleDeviceType;

public final class ShowDeviceTypeDialogClickListener implements View.OnClickListener {
  public final TalririxDevicePairingWarningsFragment fragment;
  
  public ShowDeviceTypeDialogClickListener(TalririxDevicePairingWarningsFragment paramTalririxDevicePairingWarningsFragment) {
    this.fragment = paramTalririxDevicePairingWarningsFragment;
  }
  
  @Override
  public final void onClick(View paramView) {
    TalririxDevicePairingWarningsFragment talririxDevicePairingWarningsFragment = this.fragment;
    NavController navController = FragmentKt.findNavController(talririxDevicePairingWarningsFragment);
    // The type is read from getNavArgs at click time, so it is always the one the fragment was
    // opened with.
    BleDeviceType bleDeviceType = talririxDevicePairingWarningsFragment.getNavArgs().getDeviceType();
    WarningsToReviewAction warningsToReviewAction = new WarningsToReviewAction(bleDeviceType);
    // WarningsToReviewAction carries the type to the next destination, and the call goes through
    // navigateSafely instead of NavController.navigate.
    NavControllerKt.navigateSafely(navController, warningsToReviewAction);
  }
}
