package nl.talririx.fmcore.models.data.tripdata

/** The early warnings (emergency vehicles, railway crossings, bridges, advice) given during a trip. */
data class TripEarlyWarningData(
    var actionCar: Int = 0,
    var fire: Int = 0,
    var ambulance: Int = 0,
    var police: Int = 0,
    var roadservice: Int = 0,
    var railwayCrossing: Int = 0,
    var unsecuredRailwayCrossing: Int = 0,
    var bridgeClosed: Int = 0,
    var advice: Int = 0
)
