package com.landeto.hypervisor.models.enums

/**
 * The rings around a transfer point, in metres: inner (zone 0), middle (1) and outer (2).
 */
enum class ZoneRadius(val radius: Int) {
    INNER_RADIUS(50),
    MIDDLE_RADIUS(150),
    OUTER_RADIUS(300)
}
