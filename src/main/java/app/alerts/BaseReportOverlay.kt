package app.alerts

/** Any report overlay, whatever its report type, as the overlay manager walks them. */
typealias BaseReportOverlay = BaseReportMapOverlay<*>
