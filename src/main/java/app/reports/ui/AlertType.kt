package app.reports.ui

import rge.tech.usuarios.R

/** The tabs of the reports list. */
enum class AlertType {
    SPEED_TRAPS,
    TRAFFIC_JAMS;

    /** The tab's colour: its report type's colour. */
    fun colorRes(): Int = when (this) {
        SPEED_TRAPS -> R.color.report_type_speed_trap
        TRAFFIC_JAMS -> R.color.report_type_traffic_jam
    }

    /** The tab's icon: its report type's symbol. */
    fun iconRes(): Int = when (this) {
        SPEED_TRAPS -> R.drawable.ic_speed_trap_symbol
        TRAFFIC_JAMS -> R.drawable.ic_traffic_jam_symbol
    }

    /** The tab's label. */
    fun labelRes(): Int = when (this) {
        SPEED_TRAPS -> R.string.common_speed_traps
        TRAFFIC_JAMS -> R.string.common_traffic_jams
    }
}
