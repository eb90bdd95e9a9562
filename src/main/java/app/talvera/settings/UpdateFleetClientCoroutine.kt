/*
 * Reads the current vehicle profile and passes its make, model, licence plate and cost per km to
 * dispatcher.calculateTripDistance. It then logs the result's debug message to the app log and
 * Crashlytics.
 */
package app.talvera.settings

import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun TalveRaVehicleSettingsViewModel.updateFleetClient() {
  val vehicleProfile = this.getVehicleProfile()
  val result = dispatcher.calculateTripDistance(vehicleProfile.make, vehicleProfile.model, vehicleProfile.licensePlate, vehicleProfile.costPerKm)
  val message = "$logTag updateFleetClient() ${result.debugMessage()}"
  AppLog.getLogger()?.info(message)
  try {
    FirebaseCrashlytics.getInstance().log(message)
  } catch (e: IllegalStateException) {
    AppLog.error("Exception logging to firebase crashlytics", e)
  }
}
