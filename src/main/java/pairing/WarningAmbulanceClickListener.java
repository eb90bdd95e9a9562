/*
 * Click handler on the warnings screen that plays one test alarm sound and briefly shows the
 * matching screen through the fragment's view model.
 */
package pairing;

import android.view.View;
import android.widget.ImageView;

import ble.screens.TwoScreenViewModel;
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen;
import nl.talririx.features.bledevices.models.enums.AlarmSounds;
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingWarningsFragment;

public final class WarningAmbulanceClickListener implements View.OnClickListener {
  public final TalririxDevicePairingWarningsFragment fragment;
  
  public final ImageView icon;
  
  public WarningAmbulanceClickListener(TalririxDevicePairingWarningsFragment paramTalririxDevicePairingWarningsFragment, ImageView paramImageView) {
    this.fragment = paramTalririxDevicePairingWarningsFragment;
    this.icon = paramImageView;
  }
  
  @Override
  public final void onClick(View paramView) {
    // playTestSound gets the clicked icon and CLUSTER_G first; the screen request follows with a
    // duration of 6000, twice the 3000 that the alert, speed-trap and traffic listeners pass.
    this.fragment.playTestSound(this.icon, AlarmSounds.CLUSTER_G);
    this.fragment.getViewModel().showTemporaryScreen(TalririxTwoScreen.WARNING_AMBULANCE, 6000L);
  }
}
