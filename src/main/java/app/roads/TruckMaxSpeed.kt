package app.roads

import app.analytics.getConfigurationManager
import app.settings4.SharedFlows
import nl.talririx.fmcore.data.model.vehicle.VehicleType

/**
 * The maximum speed for the current vehicle: while the vehicle profile is a truck, [speed] is capped
 * at the truck limit of the road type (the country's highest truck speed on motorways when
 * [isHighway], else outside built-up areas); other vehicles, unknown speeds and countries without
 * truck limits keep [speed].
 */
fun getTruckMaxSpeed(speed: Int, isHighway: Boolean): Int {
    if (speed <= 0 || getConfigurationManager().getVehicleProfile().vehicleType != VehicleType.TRUCK) return speed
    val roadSpeeds = SharedFlows.maxSpeeds.value.find { it.vehicleType == VehicleType.TRUCK }?.roadSpeeds ?: return speed
    val limit = (if (isHighway) roadSpeeds.motorwaySpeeds else roadSpeeds.nonUrbanSpeeds).lastOrNull() ?: return speed
    return speed.coerceAtMost(limit)
}
