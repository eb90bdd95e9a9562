package app.alerts3

/** The state of the car screen's data warning alert: a warning (with or without its subtitle), or resolved. */
enum class DataWarningAlertStatus {
    WARNING,
    WARNING_WITH_SUBTITLE,
    RESOLVED,
}
