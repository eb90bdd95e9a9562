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

public final class WarningAlertClickListener implements View.OnClickListener {
  public final TalririxDevicePairingWarningsFragment fragment;
  
  public final ImageView icon;
  
  public WarningAlertClickListener(TalririxDevicePairingWarningsFragment paramTalririxDevicePairingWarningsFragment, ImageView paramImageView) {
    this.fragment = paramTalririxDevicePairingWarningsFragment;
    this.icon = paramImageView;
  }
  
  @Override
  public final void onClick(View paramView) {
    // playTestSound gets the clicked icon and CLUSTER_D first; the screen request follows with a
    // duration of 3000, as in the speed-trap and traffic listeners, while the ambulance listener
    // uses 6000.
    this.fragment.playTestSound(this.icon, AlarmSounds.CLUSTER_D);
    this.fragment.getViewModel().showTemporaryScreen(TalririxTwoScreen.WARNING_ALERT, 3000L);
  }
}
