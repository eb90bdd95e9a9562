package app.reportactions

/** What the user (or the HUD's own tracking) did with the report shown on the HUD. */
enum class ReportAction {
    ACKNOWLEDGED_REPORT,
    USER_RATED_REPORT,
    USER_PASSED_REPORT
}
