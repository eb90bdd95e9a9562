package app.logtype

/**
 * The log files the app writes; AppLog maps each to its logger.
 */
enum class LogType {
    DEFAULT,
    NAVIGATION,
    CITS,
    WDW,
    DATA_USAGE,
    NOTIFICATION,
    TALRIRIX_DEVICE,
    LOCATION_UPDATES,
    PARKING,
    WHATS_NEW,
    MEMORY,
    AUTOSTART,
    REPORTS_AHEAD,
}
