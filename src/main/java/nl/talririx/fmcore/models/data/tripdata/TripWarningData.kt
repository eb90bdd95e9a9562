package nl.talririx.fmcore.models.data.tripdata

/** The warnings given during a trip, counted per kind. */
data class TripWarningData(
    var speedcams: Int = 0,
    var trafficCams: Int = 0,
    var midalix: Int = 0,
    var sectionControls: Int = 0,
    var trafficJams: Int = 0,
    var hotspots: Int = 0,
    var wrongWay: Int = 0,
    var incidents: TripIncidentData = TripIncidentData(),
    var telvaVex: TripEarlyWarningData = TripEarlyWarningData()
)
