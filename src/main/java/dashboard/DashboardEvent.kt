package dashboard

/** What the dashboard asks the main screen to do. */
sealed class DashboardEvent {
    object OpenMap : DashboardEvent()
    object OpenSearch : DashboardEvent()
}
