package nl.talririx.fmcore.models.data.tripdata

/** The reports the user rated during a trip, counted per kind. */
data class TripRatingData(
    var speedcams: Int = 0,
    var trafficCams: Int = 0,
    var midalix: Int = 0,
    var avgspeedchecks: Int = 0,
    var incidents: TripIncidentData = TripIncidentData()
)
