package app.progress

import nl.talririx.fmcore.data.model.vehicle.VehicleType

/**
 * Whether a server-side vehicle-type target applies to the user's vehicle type: the target is a
 * bit set over VehicleType's order (bit 0 = CAR); null targets every vehicle.
 */
object VehicleTypeMatcher {
    @JvmStatic
    fun matches(type: VehicleType, target: Int?): Boolean =
        target == null || (target and (1 shl type.ordinal)) != 0
}
