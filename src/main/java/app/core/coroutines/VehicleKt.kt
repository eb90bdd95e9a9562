/*
 * Derives display details from a vehicle profile: a truck speed description, an emoji, a localized
 * type name and an integer class code. The speed text reads the current country from CountryFilter
 * and the speed list from SharedFlows, so both must hold values before it is called.
 */
package app.core.coroutines

import android.content.Context
import app.config2.CountryFilter
import app.settings4.SharedFlows
import app.strings.StringResolver
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import nl.talririx.fmcore.models.data.max_speed.MaxSpeed
import rge.tech.usuarios.R

fun BaseVehicleProfile?.getTruckSpeedDescription(context: Context): String? =
    if (this is TruckVehicleProfile) {
        val countryName = UserCountries.getCountryDisplayName(CountryFilter.country)
        @Suppress("UNCHECKED_CAST")
        val maxSpeeds = SharedFlows.sharedState.value as List<MaxSpeed>
        maxSpeeds.first { it.vehicleType == VehicleType.TRUCK }.let {
            context.getStringFormatted(
                id = R.string.change_max_speed_description,
                countryName,
                it.roadSpeeds.motorwaySpeeds.last()
            )
        }
    } else null

fun BaseVehicleProfile.getVehicleEmoji(): String = when (vehicleType) {
    VehicleType.TRUCK -> "🚛"
    VehicleType.MOTORCYCLE -> "🏍️"
    VehicleType.ELECTRIC_CAR -> "⚡"
    else -> "🚗"
}

fun BaseVehicleProfile.getVehicleTypeName(context: Context): String = when (vehicleType) {
    VehicleType.TRUCK -> StringResolver.resolve(context, R.string.vehicle_type_truck)
    VehicleType.MOTORCYCLE -> StringResolver.resolve(context, R.string.vehicle_type_moto)
    VehicleType.ELECTRIC_CAR -> StringResolver.resolve(context, R.string.vehicle_type_electric_car)
    VehicleType.AMBULANCE -> StringResolver.resolve(context, R.string.vehicle_type_ambulance)
    VehicleType.PUBLIC_TRANSPORT -> StringResolver.resolve(context, R.string.vehicle_type_public_transport)
    VehicleType.ROAD_INSPECTOR -> StringResolver.resolve(context, R.string.vehicle_type_road_inspector)
    else -> StringResolver.resolve(context, R.string.vehicle_type_car)
}

/**
 * The class check comes first, so a truck or motorcycle profile gets 2 or 4 whatever its
 * vehicleType says; other profiles are split by vehicleType.
 */
fun BaseVehicleProfile.getVehicleClassCode(): Int = when (this) {
    is TruckVehicleProfile -> 2
    is MotorcycleVehicleProfile -> 4
    else -> when (vehicleType) {
        VehicleType.ELECTRIC_CAR -> 65
        else -> 1
    }
}
