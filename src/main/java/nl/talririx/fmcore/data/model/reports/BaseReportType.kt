/*
 * Lists the report kinds and pairs each with the string resource used as its display name. -1
 * marks kinds that have no name, and getTypeString turns those into an empty string.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context

import androidx.annotation.StringRes

import rge.tech.usuarios.R

enum class BaseReportType(@StringRes stringRes: Int) {

    SPEED_TRAP(R.string.common_speed_trap),
    TRAFFIC_JAM(R.string.common_traffic_jam),
    AVG_SPEED_CHECK(R.string.common_trajectcontrole),
    SPEED_CAM(R.string.common_speed_cam),
    POLICEHOTSPOT(R.string.common_hotspot),
    LBA(-1),
    BASEREPORT(-1),
    INCIDENT(R.string.common_incident),
    CITS_BRIDE_CLOSED(R.string.cits_bridge_open),
    CITS_SPEED_ADVICE(R.string.cits_advice_speed),
    CITS_WEATHER(R.string.cits_ice_on_the_road),
    CITS_LANE_CLOSED(R.string.report_incident_lane_closed),
    CITS_PARKING(-1),
    CITS_TRAFFIC_SIGN(-1),
    FM_OFFICE(-1),
    PARKED_LOCATION(-1),
    NORSAVEX(-1),
    ENVIRONMENTAL_ZONE(-1),
    SERVICE_VEHICLE(R.string.service_vehicle),
    SLOW_MOVING_VEHICLE(R.string.slow_moving_vehicle);

    /**
     * Internal and mutable. Each enum constant is one shared instance, so assigning this changes
     * the name for every user of that constant.
     */
    internal var stringRes: Int = stringRes

    fun getResource(): Int {
        return stringRes
    }

    /**
     * Returns "" when the kind has no resource or no context is given. For example, LBA always
     * gives "", while SPEED_CAM with a context gives the resolved common_speed_cam text.
     */
    fun getTypeString(context: Context?): String {
        return if (stringRes == -1 || context == null) "" else context.getString(stringRes)
    }
}
