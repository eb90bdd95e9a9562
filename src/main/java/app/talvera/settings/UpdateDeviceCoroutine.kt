/*
 * Saves the chosen trip-history device type for the account. The type is fetched again only on
 * success, so deviceType then shows the stored value.
 */
package app.talvera.settings

import app.core.coroutines.getLocalizedContext
import app.triphistory2.TripHistoryDeviceActions
import nl.talririx.features.talvera.model.TripHistoryDeviceType

suspend fun TalveRaSettingsViewModel.updateDevice(deviceType: TripHistoryDeviceType) {
  TripHistoryDeviceActions.saveTripHistoryDevice(getLocalizedContext(application), accountRepository, deviceType).onSuccess { fetchDeviceType() }
}
