package app.reports.ui

/** The tabs of the reports list. */
enum class AlertType {
    SPEED_TRAPS,
    TRAFFIC_JAMS
}
