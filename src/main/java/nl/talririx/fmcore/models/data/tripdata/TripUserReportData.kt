package nl.talririx.fmcore.models.data.tripdata

/** The reports the user made during a trip, counted per kind. */
data class TripUserReportData(
    var speedcams: Int = 0,
    var trafficCams: Int = 0,
    var midalix: Int = 0,
    var trafficJams: Int = 0,
    var maxSpeed: Int = 0,
    var incidents: TripIncidentData = TripIncidentData()
)
