package app.extensions

import android.content.Context
import app.core.coroutines.getTruckSpeedDescription
import app.core.coroutines.getVehicleEmoji
import app.core.coroutines.getVehicleTypeName
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile

/** The details a vehicle-type row shows while it is selected (a truck's speed limits; none for the others). */
fun vehicleTitle(profile: BaseVehicleProfile, context: Context): String? = profile.getTruckSpeedDescription(context)

/** The vehicle type's sign, drawn large at the row's side. */
fun vehicleCode(profile: BaseVehicleProfile): String = profile.getVehicleEmoji()

/** The vehicle type's name, the row's text. */
fun vehicleSubtitle(profile: BaseVehicleProfile, context: Context): String = profile.getVehicleTypeName(context)
