package nl.talririx.parking.data.model.reponse

/**
 * The zones download of one country (gzip JSON): the zones and the locations outside any zone.
 */
data class ParkingResponseAllZones(
    val zones: List<ParkingResponseZone>,
    val zoneless: List<ParkingResponseLocation>,
)
