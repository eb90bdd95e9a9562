/*
 * Receives each early-warning update together with the vehicle's location; either argument may be
 * null.
 */
package nl.talririx.earlywarning.manager

import android.location.Location
import nl.talririx.earlywarning.model.EarlyWarningNotification

interface EarlyWarningNotificationListener {
    fun onEarlyWarningNotificationUpdate(vehicleLocation: Location?, earlyWarningNotification: EarlyWarningNotification?)
}
