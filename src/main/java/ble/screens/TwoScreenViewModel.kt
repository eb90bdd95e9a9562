/*
 * Forwards screen requests to the BLE device manager's screen model, and each call does nothing
 * while that screen model is null. showScreen keeps a screen up until it is cleared.
 * showTemporaryScreen first sets the progress bar and speeds, then requests the screen for the
 * given duration. Those values are 80 and 8 for the traffic warning, and 0 with null speeds for
 * any other screen.
 */
package ble.screens

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen
import nl.talririx.managers.ble.BleDeviceManager

class TwoScreenViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The manager is obtained through the application context.
     */
    val bleManager = BleDeviceManager.getInstance(getApplication<Application>())

    fun showScreen(screen: TalririxTwoScreen?) {
        bleManager.screenModelParent?.showScreenUntilCleared(screen)
    }

    fun showTemporaryScreen(screen: TalririxTwoScreen, duration: Long) {
        // These values are set before the temporary request, so they are already in place when the
        // screen is shown.
        if(screen == TalririxTwoScreen.WARNING_TRAFFIC) {
            bleManager.screenModelParent?.setProgressBarValue(80)
            bleManager.screenModelParent?.setSpeeds(null, 8)
        }
        else {
            bleManager.screenModelParent?.setProgressBarValue(0)
            bleManager.screenModelParent?.setSpeeds(null, null)
        }
        bleManager.screenModelParent?.requestTemporaryScreen(screen, duration)
    }

}
