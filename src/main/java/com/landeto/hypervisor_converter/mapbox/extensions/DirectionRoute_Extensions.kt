/*
 * Prepares and converts Mapbox directions routes. removeBackslashFromGeometries rebuilds the
 * route, its legs and its steps with doubled backslashes in each encoded polyline collapsed to
 * one. toHypervisorRoute turns the route-level polyline into a WKT line string inside a Part, or
 * returns null when no WKT string can be made.
 */
package com.landeto.hypervisor_converter.mapbox.extensions

import com.landeto.hypervisor_converter.extensions.toLatLngList
import com.landeto.hypervisor_core.extensions.convertToWktString
import com.landeto.hypervisor_core.extensions.toLineString
import com.landeto.hypervisor_core.logger.HypervisorLogger
import com.landeto.hypervisor_core.models.data.Part
import com.landeto.hypervisor_core.models.enums.HypervisorTransferTypes
import com.landeto.hypervisor_core.utils.DateUtil
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.api.directions.v5.models.RouteLeg
import com.mapbox.geojson.utils.PolylineUtils
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToLong

fun DirectionsRoute.removeBackslashFromGeometries(): DirectionsRoute {
    val legs = mutableListOf<RouteLeg>()
    this.legs()?.forEach { leg ->
        val steps = mutableListOf<LegStep>()
        leg.steps()?.forEach { step ->
            val newStep = step.toBuilder().geometry(step.geometry()?.replace("\\\\", "\\"))
                .build()
            steps.add(newStep)
        }
        val newLeg = leg.toBuilder().steps(steps).build()
        legs.add(newLeg)
    }

    // Null legs or steps lists come back as empty lists, not null.
    return toBuilder().geometry(geometry()?.replace("\\\\", "\\")).legs(legs).build()
}

fun DirectionsRoute.toHypervisorRoute(): Part? {
    val lineStringWkt =
        geometry()?.let {
            // Precision 6 decodes polyline6 geometry; the wrong precision would scale every
            // coordinate by ten.
            PolylineUtils.decode(it, 6).toLatLngList().toMutableList().toLineString().convertToWktString()
        }

    if (lineStringWkt == null) {
        HypervisorLogger.logError("HypervisorConverter", "Can't convert mapbox geometry to a wkt string")
        return null
    }

    val currentDate = Calendar.getInstance().time
    // A missing profile counts as driving; anything but cycling or walking, such as
    // driving-traffic, becomes CAR.
    val profileType = when (routeOptions()?.profile() ?: "driving") {
        "cycling" -> HypervisorTransferTypes.BIKE
        "walking" -> HypervisorTransferTypes.FOOT
        else -> HypervisorTransferTypes.CAR
    }

    // The first date is now plus the duration in seconds converted to milliseconds, e.g. 90.4 s
    // gives now + 90400 ms; the second date is now. A null distance or duration falls back to
    // zero.
    return Part(
        lineStringWkt,
        profileType,
        distance()?.toFloat() ?: 0f,
        null,
        null,
        DateUtil.dataFormatter.format(Date(currentDate.time + (duration()?.times(1000)?.roundToLong()
            ?: 0L))),
        DateUtil.dataFormatter.format(Date(currentDate.time))
    )
}
