/*
 * Click handler on the activate pairing screen that asks the system to switch Bluetooth on, then
 * re-enables the screen's Bluetooth button.
 */
package pairing;

import android.content.Intent;
import android.view.View;

import databinding.ContentBlocks;
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingActivateFragment;

public final class ActivateBluetoothEnableClickListener implements View.OnClickListener {
  public final TalririxDevicePairingActivateFragment fragment;
  
  public final ContentBlocks bluetoothHelper;
  
  public ActivateBluetoothEnableClickListener(TalririxDevicePairingActivateFragment paramTalririxDevicePairingActivateFragment, ContentBlocks paramContentBlocks) {
    this.fragment = paramTalririxDevicePairingActivateFragment;
    this.bluetoothHelper = paramContentBlocks;
  }
  
  @Override
  public final void onClick(View paramView) {
    Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
    // 1338 is the request code that comes back with the result in the fragment's onActivityResult.
    this.fragment.startActivityForResult(intent, 1338);
    // The button is enabled straight after the request is sent, before any result has arrived,
    // whether the user agrees or not.
    this.bluetoothHelper.bluetoothButton.setEnabled(true);
  }
}
