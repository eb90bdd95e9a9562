/*
 * Declares one call that receives the pairing activity.
 */
package ble.screens;

import nl.talririx.features.bledevices.views.activities.TalririxDevicePairingActivity;

public interface BlePairingEntryPoint {
    void handlePairing(TalririxDevicePairingActivity activity);
}
